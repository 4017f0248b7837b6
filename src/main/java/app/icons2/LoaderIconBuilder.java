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

final class LoaderIconBuilder extends Lambda implements Function0 {
    public static final LoaderIconBuilder instance = new LoaderIconBuilder();

    LoaderIconBuilder() {
        super(0);
    }

    @Override
    public final ImageVector invoke() {
        ImageVector.a_2 builder = new ImageVector.a_2("Loader", DpKt.getDp(24.0F), DpKt.getDp(24.0F), 24.0F, 24.0F, 0L, 0, 96, null);
        int fillType = PathFillType.a.a();
        SolidColor brush = new SolidColor(Color.b.a(), null);
        int capStyle = StrokeCap.a.a();
        int joinStyle = StrokeJoin.a.a();
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.i(12.0F, 1.0F);
        pathBuilder.b(12.5523F, 1.0F, 13.0F, 1.44772F, 13.0F, 2.0F);
        pathBuilder.k(6.0F);
        pathBuilder.b(13.0F, 6.55228F, 12.5523F, 7.0F, 12.0F, 7.0F);
        pathBuilder.b(11.4477F, 7.0F, 11.0F, 6.55228F, 11.0F, 6.0F);
        pathBuilder.k(2.0F);
        pathBuilder.b(11.0F, 1.44772F, 11.4477F, 1.0F, 12.0F, 1.0F);
        pathBuilder.a();
        pathBuilder.i(4.22289F, 4.22289F);
        pathBuilder.b(4.61342F, 3.83237F, 5.24658F, 3.83237F, 5.63711F, 4.22289F);
        pathBuilder.g(8.46711F, 7.05289F);
        pathBuilder.b(8.85763F, 7.44342F, 8.85763F, 8.07658F, 8.46711F, 8.46711F);
        pathBuilder.b(8.07658F, 8.85763F, 7.44342F, 8.85763F, 7.05289F, 8.46711F);
        pathBuilder.g(4.22289F, 5.63711F);
        pathBuilder.b(3.83237F, 5.24658F, 3.83237F, 4.61342F, 4.22289F, 4.22289F);
        pathBuilder.a();
        pathBuilder.i(19.7771F, 4.22289F);
        pathBuilder.b(20.1676F, 4.61342F, 20.1676F, 5.24658F, 19.7771F, 5.63711F);
        pathBuilder.g(16.9471F, 8.46711F);
        pathBuilder.b(16.5566F, 8.85763F, 15.9234F, 8.85763F, 15.5329F, 8.46711F);
        pathBuilder.b(15.1424F, 8.07658F, 15.1424F, 7.44342F, 15.5329F, 7.05289F);
        pathBuilder.g(18.3629F, 4.22289F);
        pathBuilder.b(18.7534F, 3.83237F, 19.3866F, 3.83237F, 19.7771F, 4.22289F);
        pathBuilder.a();
        pathBuilder.i(1.0F, 12.0F);
        pathBuilder.b(1.0F, 11.4477F, 1.44772F, 11.0F, 2.0F, 11.0F);
        pathBuilder.e(6.0F);
        pathBuilder.b(6.55228F, 11.0F, 7.0F, 11.4477F, 7.0F, 12.0F);
        pathBuilder.b(7.0F, 12.5523F, 6.55228F, 13.0F, 6.0F, 13.0F);
        pathBuilder.e(2.0F);
        pathBuilder.b(1.44772F, 13.0F, 1.0F, 12.5523F, 1.0F, 12.0F);
        pathBuilder.a();
        pathBuilder.i(17.0F, 12.0F);
        pathBuilder.b(17.0F, 11.4477F, 17.4477F, 11.0F, 18.0F, 11.0F);
        pathBuilder.e(22.0F);
        pathBuilder.b(22.5523F, 11.0F, 23.0F, 11.4477F, 23.0F, 12.0F);
        pathBuilder.b(23.0F, 12.5523F, 22.5523F, 13.0F, 22.0F, 13.0F);
        pathBuilder.e(18.0F);
        pathBuilder.b(17.4477F, 13.0F, 17.0F, 12.5523F, 17.0F, 12.0F);
        pathBuilder.a();
        pathBuilder.i(8.46711F, 15.5329F);
        pathBuilder.b(8.85763F, 15.9234F, 8.85763F, 16.5566F, 8.46711F, 16.9471F);
        pathBuilder.g(5.63711F, 19.7771F);
        pathBuilder.b(5.24658F, 20.1676F, 4.61342F, 20.1676F, 4.22289F, 19.7771F);
        pathBuilder.b(3.83237F, 19.3866F, 3.83237F, 18.7534F, 4.22289F, 18.3629F);
        pathBuilder.g(7.05289F, 15.5329F);
        pathBuilder.b(7.44342F, 15.1424F, 8.07658F, 15.1424F, 8.46711F, 15.5329F);
        pathBuilder.a();
        pathBuilder.i(15.5329F, 15.5329F);
        pathBuilder.b(15.9234F, 15.1424F, 16.5566F, 15.1424F, 16.9471F, 15.5329F);
        pathBuilder.g(19.7771F, 18.3629F);
        pathBuilder.b(20.1676F, 18.7534F, 20.1676F, 19.3866F, 19.7771F, 19.7771F);
        pathBuilder.b(19.3866F, 20.1676F, 18.7534F, 20.1676F, 18.3629F, 19.7771F);
        pathBuilder.g(15.5329F, 16.9471F);
        pathBuilder.b(15.1424F, 16.5566F, 15.1424F, 15.9234F, 15.5329F, 15.5329F);
        pathBuilder.a();
        pathBuilder.i(12.0F, 17.0F);
        pathBuilder.b(12.5523F, 17.0F, 13.0F, 17.4477F, 13.0F, 18.0F);
        pathBuilder.k(22.0F);
        pathBuilder.b(13.0F, 22.5523F, 12.5523F, 23.0F, 12.0F, 23.0F);
        pathBuilder.b(11.4477F, 23.0F, 11.0F, 22.5523F, 11.0F, 22.0F);
        pathBuilder.k(18.0F);
        pathBuilder.b(11.0F, 17.4477F, 11.4477F, 17.0F, 12.0F, 17.0F);
        pathBuilder.a();
        return ImageVector.a_2.d(builder, pathBuilder.d(), fillType, "", brush, 1.0F, null, 1.0F, 1.0F, capStyle, joinStyle, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).f();
    }
}
