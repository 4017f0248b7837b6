package app.icons2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.StrokeJoin;
import androidx.compose.ui.graphics.PathFillType;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpKt;

final class MailIconBuilder extends Lambda implements Function0 {
    public static final MailIconBuilder instance = new MailIconBuilder();

    MailIconBuilder() {
        super(0);
    }

    @Override
    public final ImageVector invoke() {
        ImageVector.a_2 builder = new ImageVector.a_2("Mail", DpKt.getDp(24.0F), DpKt.getDp(24.0F), 24.0F, 24.0F, 0L, 0, 96, null);
        int fillType = PathFillType.a.a();
        SolidColor brush = new SolidColor(Color.b.a(), null);
        int capStyle = StrokeCap.a.a();
        int joinStyle = StrokeJoin.a.a();
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.i(3.10658F, 5.55395F);
        pathBuilder.g(12.0F, 11.7793F);
        pathBuilder.g(20.8934F, 5.55395F);
        pathBuilder.b(20.728F, 5.22692F, 20.388F, 5.0F, 20.0F, 5.0F);
        pathBuilder.e(4.0F);
        pathBuilder.b(3.61204F, 5.0F, 3.27196F, 5.22692F, 3.10658F, 5.55395F);
        pathBuilder.a();
        pathBuilder.i(21.0F, 7.92066F);
        pathBuilder.g(12.5735F, 13.8192F);
        pathBuilder.b(12.2291F, 14.0603F, 11.7709F, 14.0603F, 11.4265F, 13.8192F);
        pathBuilder.g(3.0F, 7.92066F);
        pathBuilder.k(18.0F);
        pathBuilder.b(3.0F, 18.5477F, 3.45228F, 19.0F, 4.0F, 19.0F);
        pathBuilder.e(20.0F);
        pathBuilder.b(20.5477F, 19.0F, 21.0F, 18.5477F, 21.0F, 18.0F);
        pathBuilder.k(7.92066F);
        pathBuilder.a();
        pathBuilder.i(1.0F, 6.0F);
        pathBuilder.b(1.0F, 4.34772F, 2.34772F, 3.0F, 4.0F, 3.0F);
        pathBuilder.e(20.0F);
        pathBuilder.b(21.6523F, 3.0F, 23.0F, 4.34772F, 23.0F, 6.0F);
        pathBuilder.k(18.0F);
        pathBuilder.b(23.0F, 19.6523F, 21.6523F, 21.0F, 20.0F, 21.0F);
        pathBuilder.e(4.0F);
        pathBuilder.b(2.34772F, 21.0F, 1.0F, 19.6523F, 1.0F, 18.0F);
        pathBuilder.k(6.0F);
        pathBuilder.a();
        return ImageVector.a_2.d(builder, pathBuilder.d(), fillType, "", brush, 1.0F, null, 1.0F, 1.0F, capStyle, joinStyle, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).f();
    }
}
