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

final class MenuIconBuilder extends t_2 implements Function0 {
    public static final MenuIconBuilder instance = new MenuIconBuilder();

    MenuIconBuilder() {
        super(0);
    }

    @Override
    public final d_2 invoke() {
        d_2.a_2 builder = new d_2.a_2("Menu", h_2.p(24.0F), h_2.p(24.0F), 24.0F, 24.0F, 0L, 0, 96, null);
        int fillType = p3_2.a.a();
        a4_2 brush = new a4_2(r2_2.b.a(), null);
        int capStyle = b4_2.a.a();
        int joinStyle = c4_2.a.a();
        f_2 pathBuilder = new f_2();
        pathBuilder.i(2.0F, 6.0F);
        pathBuilder.b(2.0F, 5.44772F, 2.44772F, 5.0F, 3.0F, 5.0F);
        pathBuilder.e(21.0F);
        pathBuilder.b(21.5523F, 5.0F, 22.0F, 5.44772F, 22.0F, 6.0F);
        pathBuilder.b(22.0F, 6.55228F, 21.5523F, 7.0F, 21.0F, 7.0F);
        pathBuilder.e(3.0F);
        pathBuilder.b(2.44772F, 7.0F, 2.0F, 6.55228F, 2.0F, 6.0F);
        pathBuilder.a();
        pathBuilder.i(2.0F, 12.0F);
        pathBuilder.b(2.0F, 11.4477F, 2.44772F, 11.0F, 3.0F, 11.0F);
        pathBuilder.e(21.0F);
        pathBuilder.b(21.5523F, 11.0F, 22.0F, 11.4477F, 22.0F, 12.0F);
        pathBuilder.b(22.0F, 12.5523F, 21.5523F, 13.0F, 21.0F, 13.0F);
        pathBuilder.e(3.0F);
        pathBuilder.b(2.44772F, 13.0F, 2.0F, 12.5523F, 2.0F, 12.0F);
        pathBuilder.a();
        pathBuilder.i(2.0F, 18.0F);
        pathBuilder.b(2.0F, 17.4477F, 2.44772F, 17.0F, 3.0F, 17.0F);
        pathBuilder.e(21.0F);
        pathBuilder.b(21.5523F, 17.0F, 22.0F, 17.4477F, 22.0F, 18.0F);
        pathBuilder.b(22.0F, 18.5523F, 21.5523F, 19.0F, 21.0F, 19.0F);
        pathBuilder.e(3.0F);
        pathBuilder.b(2.44772F, 19.0F, 2.0F, 18.5523F, 2.0F, 18.0F);
        pathBuilder.a();
        return d_2.a_2.d(builder, pathBuilder.d(), fillType, "", brush, 1.0F, null, 1.0F, 1.0F, capStyle, joinStyle, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).f();
    }
}
