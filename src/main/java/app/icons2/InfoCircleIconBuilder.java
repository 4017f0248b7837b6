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

final class InfoCircleIconBuilder extends Lambda implements Function0 {
    public static final InfoCircleIconBuilder instance = new InfoCircleIconBuilder();

    InfoCircleIconBuilder() {
        super(0);
    }

    @Override
    public final ImageVector invoke() {
        ImageVector.a_2 builder = new ImageVector.a_2("InfoCircle", DpKt.getDp(24.0F), DpKt.getDp(24.0F), 24.0F, 24.0F, 0L, 0, 96, null);
        int fillType = PathFillType.a.a();
        SolidColor brush = new SolidColor(Color.b.a(), null);
        int capStyle = StrokeCap.a.a();
        int joinStyle = StrokeJoin.a.a();
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.i(12.0F, 3.0F);
        pathBuilder.b(7.02944F, 3.0F, 3.0F, 7.02944F, 3.0F, 12.0F);
        pathBuilder.b(3.0F, 16.9706F, 7.02944F, 21.0F, 12.0F, 21.0F);
        pathBuilder.b(16.9706F, 21.0F, 21.0F, 16.9706F, 21.0F, 12.0F);
        pathBuilder.b(21.0F, 7.02944F, 16.9706F, 3.0F, 12.0F, 3.0F);
        pathBuilder.a();
        pathBuilder.i(1.0F, 12.0F);
        pathBuilder.b(1.0F, 5.92487F, 5.92487F, 1.0F, 12.0F, 1.0F);
        pathBuilder.b(18.0751F, 1.0F, 23.0F, 5.92487F, 23.0F, 12.0F);
        pathBuilder.b(23.0F, 18.0751F, 18.0751F, 23.0F, 12.0F, 23.0F);
        pathBuilder.b(5.92487F, 23.0F, 1.0F, 18.0751F, 1.0F, 12.0F);
        pathBuilder.a();
        pathBuilder.i(11.0F, 8.0F);
        pathBuilder.b(11.0F, 7.44772F, 11.4477F, 7.0F, 12.0F, 7.0F);
        pathBuilder.e(12.01F);
        pathBuilder.b(12.5623F, 7.0F, 13.01F, 7.44772F, 13.01F, 8.0F);
        pathBuilder.b(13.01F, 8.55228F, 12.5623F, 9.0F, 12.01F, 9.0F);
        pathBuilder.e(12.0F);
        pathBuilder.b(11.4477F, 9.0F, 11.0F, 8.55228F, 11.0F, 8.0F);
        pathBuilder.a();
        pathBuilder.i(12.0F, 11.0F);
        pathBuilder.b(12.5523F, 11.0F, 13.0F, 11.4477F, 13.0F, 12.0F);
        pathBuilder.k(16.0F);
        pathBuilder.b(13.0F, 16.5523F, 12.5523F, 17.0F, 12.0F, 17.0F);
        pathBuilder.b(11.4477F, 17.0F, 11.0F, 16.5523F, 11.0F, 16.0F);
        pathBuilder.k(12.0F);
        pathBuilder.b(11.0F, 11.4477F, 11.4477F, 11.0F, 12.0F, 11.0F);
        pathBuilder.a();
        return ImageVector.a_2.d(builder, pathBuilder.d(), fillType, "", brush, 1.0F, null, 1.0F, 1.0F, capStyle, joinStyle, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).f();
    }
}
