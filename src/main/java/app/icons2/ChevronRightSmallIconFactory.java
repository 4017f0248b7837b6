/*
 * Builds a 24 by 24 dp icon of a small right-pointing chevron, spanning x 9 to 15, as one filled
 * path. The single instance is a zero-argument Kotlin function handed to LazyKt.lazy in
 * ChevronRightSmallIcons. Because of that, invoke runs on the first getIcon call, and the cached
 * ImageVector is returned from then on.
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

final class ChevronRightSmallIconFactory extends Lambda implements Function0
{
	public static final ChevronRightSmallIconFactory instance = new ChevronRightSmallIconFactory();

	ChevronRightSmallIconFactory()
	{
		// Arity 0 matches Function0, which lazy calls without arguments.
		super(0);
	}

	@Override
	public final ImageVector invoke()
	{
		// Viewport and size are both 24, so path units equal dp at the default size.
		ImageVector.Builder builder = ImageVectorKt.Builder("ChevronRightSmall", DpKt.getDp(24.0f), DpKt.getDp(24.0f), 24.0f, 24.0f);
		int fillType = VectorKt.getDefaultFillType();
		SolidColor fill = ImageVectorKt.SolidColor(ColorKt.Color(0xFF000000L));
		int strokeCap = VectorKt.getDefaultStrokeLineCap();
		int strokeJoin = VectorKt.getDefaultStrokeLineJoin();
		PathBuilder path = new PathBuilder();
		path.moveTo(9.29289F, 16.7071F);
		path.curveTo(8.90237F, 16.3166F, 8.90237F, 15.6834F, 9.29289F, 15.2929F);
		// The inner notch sits at (12.5858, 12): from (9.29289, 15.2929), both coordinates change
		// by 3.29289, a 45 degree edge.
		path.lineTo(12.5858F, 12.0F);
		path.lineTo(9.29289F, 8.70711F);
		path.curveTo(8.90237F, 8.31658F, 8.90237F, 7.68342F, 9.29289F, 7.29289F);
		path.curveTo(9.68342F, 6.90237F, 10.3166F, 6.90237F, 10.7071F, 7.29289F);
		path.lineTo(14.7071F, 11.2929F);
		// This curve rounds the outer tip, reaching x 15.0976 around the point (14.7071, 12).
		path.curveTo(15.0976F, 11.6834F, 15.0976F, 12.3166F, 14.7071F, 12.7071F);
		path.lineTo(10.7071F, 16.7071F);
		path.curveTo(10.3166F, 17.0976F, 9.68342F, 17.0976F, 9.29289F, 16.7071F);
		path.close();
		return ImageVectorKt.addPath(builder, path.getNodes(), fillType, "", fill, 1.0F, null, 1.0F, 1.0F, strokeCap, strokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).build();
	}
}
