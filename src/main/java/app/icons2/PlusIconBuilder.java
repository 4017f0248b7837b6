package app.icons2;

import kotlin.jvm.functions.Function0;

import qi0.t_2;
import r1.a4_2;
import r1.b4_2;
import r1.c4_2;
import r1.p3_2;
import r1.r2_2;
import v1.d_2;
import v1.f_2;
import z2.h_2;

final class PlusIconBuilder extends t_2 implements Function0 {
    public static final PlusIconBuilder instance = new PlusIconBuilder();

    PlusIconBuilder() {
        super(0);
    }

    @Override
    public final d_2 invoke() {
        d_2.a_2 builder = new d_2.a_2("Plus", h_2.p(24.0F), h_2.p(24.0F), 24.0F, 24.0F, 0L, 0, 96, null);
        int fillType = p3_2.a.a();
        a4_2 brush = new a4_2(r2_2.b.a(), null);
        int capStyle = b4_2.a.a();
        int joinStyle = c4_2.a.a();
        f_2 pathBuilder = new f_2();
        pathBuilder.i(12.0F, 4.0F);
        pathBuilder.b(12.5523F, 4.0F, 13.0F, 4.44772F, 13.0F, 5.0F);
        pathBuilder.k(11.0F);
        pathBuilder.e(19.0F);
        pathBuilder.b(19.5523F, 11.0F, 20.0F, 11.4477F, 20.0F, 12.0F);
        pathBuilder.b(20.0F, 12.5523F, 19.5523F, 13.0F, 19.0F, 13.0F);
        pathBuilder.e(13.0F);
        pathBuilder.k(19.0F);
        pathBuilder.b(13.0F, 19.5523F, 12.5523F, 20.0F, 12.0F, 20.0F);
        pathBuilder.b(11.4477F, 20.0F, 11.0F, 19.5523F, 11.0F, 19.0F);
        pathBuilder.k(13.0F);
        pathBuilder.e(5.0F);
        pathBuilder.b(4.44772F, 13.0F, 4.0F, 12.5523F, 4.0F, 12.0F);
        pathBuilder.b(4.0F, 11.4477F, 4.44772F, 11.0F, 5.0F, 11.0F);
        pathBuilder.e(11.0F);
        pathBuilder.k(5.0F);
        pathBuilder.b(11.0F, 4.44772F, 11.4477F, 4.0F, 12.0F, 4.0F);
        pathBuilder.a();
        return d_2.a_2.d(builder, pathBuilder.d(), fillType, "", brush, 1.0F, null, 1.0F, 1.0F, capStyle, joinStyle, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).f();
    }
}
