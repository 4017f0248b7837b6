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

final class PlusIconBuilder extends Lambda implements Function0 {
    public static final PlusIconBuilder instance = new PlusIconBuilder();

    PlusIconBuilder() {
        super(0);
    }

    @Override
    public final ImageVector invoke() {
        ImageVector.a_2 builder = new ImageVector.a_2("Plus", DpKt.getDp(24.0F), DpKt.getDp(24.0F), 24.0F, 24.0F, 0L, 0, 96, null);
        int fillType = PathFillType.a.a();
        SolidColor brush = new SolidColor(Color.b.a(), null);
        int capStyle = StrokeCap.a.a();
        int joinStyle = StrokeJoin.a.a();
        PathBuilder pathBuilder = new PathBuilder();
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
        return ImageVector.a_2.d(builder, pathBuilder.d(), fillType, "", brush, 1.0F, null, 1.0F, 1.0F, capStyle, joinStyle, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).f();
    }
}
