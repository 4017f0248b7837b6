/*
 * Builds a 24 by 24 dp icon of an L-shaped bar, 2 units thick, as one filled path. It runs down
 * from the top at x 11 to 13, then bends into a horizontal arm at y 11 to 13 out to x 22. The
 * single instance is the zero-argument function given to LazyKt.lazy in ChildNavigationIcons, so
 * the path is built on the first getIcon call and cached.
 */
package app.icons2;

import javacompat.ImageVectorKt;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.ColorKt;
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

final class ChildNavigationIconFactory extends Lambda implements Function0
{
	public static final ChildNavigationIconFactory instance = new ChildNavigationIconFactory();

	ChildNavigationIconFactory()
	{
		// Arity 0 matches Function0, which lazy calls.
		super(0);
	}

	@Override
	public final ImageVector invoke()
	{
		// The 24-unit viewport equals the 24 dp size, so the coordinates are dp at default size.
		ImageVector.Builder builder = ImageVectorKt.Builder("ChildNavigation", DpKt.getDp(24.0f), DpKt.getDp(24.0f), 24.0f, 24.0f);
		int fillType = VectorKt.getDefaultFillType();
		SolidColor fill = ImageVectorKt.SolidColor(ColorKt.Color(0xFF000000L));
		int strokeCap = VectorKt.getDefaultStrokeLineCap();
		int strokeJoin = VectorKt.getDefaultStrokeLineJoin();
		PathBuilder path = new PathBuilder();
		path.moveTo(16.0F, 11.0F);
		// The inner bend is a quarter circle of radius 3 about (16, 8), running from (16, 11) to
		// (13, 8), drawn as two cubic segments.
		path.curveTo(15.2044F, 11.0F, 14.4413F, 10.6839F, 13.8787F, 10.1213F);
		path.curveTo(13.3161F, 9.55871F, 13.0F, 8.79565F, 13.0F, 8.0F);
		path.verticalLineTo(2.0F);
		// These two curves round the top end into a half circle through (12, 1).
		path.curveTo(13.0F, 1.44771F, 12.5523F, 1.0F, 12.0F, 1.0F);
		path.curveTo(11.4477F, 1.0F, 11.0F, 1.44771F, 11.0F, 2.0F);
		path.verticalLineTo(8.0F);
		// The outer bend shares the centre (16, 8) with radius 5, going from (11, 8) to (16, 13).
		// The gap between radii 3 and 5 keeps the bar 2 units thick through the corner.
		path.curveTo(11.0F, 9.32608F, 11.5268F, 10.5979F, 12.4645F, 11.5355F);
		path.curveTo(13.4021F, 12.4732F, 14.6739F, 13.0F, 16.0F, 13.0F);
		path.horizontalLineTo(22.0F);
		// These two curves round the right end through (23, 12) before the path returns to (16,
		// 11).
		path.curveTo(22.5523F, 13.0F, 23.0F, 12.5523F, 23.0F, 12.0F);
		path.curveTo(23.0F, 11.4477F, 22.5523F, 11.0F, 22.0F, 11.0F);
		path.horizontalLineTo(16.0F);
		path.close();
		return ImageVectorKt.addPath(builder, path.getNodes(), fillType, "", fill, 1.0F, null, 1.0F, 1.0F, strokeCap, strokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).build();
	}
}
