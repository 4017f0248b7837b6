/*
 * Builds a 24 by 24 dp icon of a downward-pointing chevron with rounded ends as one filled path.
 * The class is a zero-argument Kotlin function, and its single instance is passed to LazyKt.lazy
 * in ChevronDownSmallIcons. As a result, the path is built on the first getIcon call, and that
 * cached ImageVector is returned afterwards.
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

final class ChevronDownSmallIconFactory extends Lambda implements Function0
{
	public static final ChevronDownSmallIconFactory instance = new ChevronDownSmallIconFactory();

	ChevronDownSmallIconFactory()
	{
		// Passing 0 to the Lambda constructor gives the arity that matches Function0.
		super(0);
	}

	@Override
	public final ImageVector invoke()
	{
		// The viewport is 24 units each way, the same as the 24 dp size, so one path unit draws as
		// one dp at the default size.
		ImageVector.Builder builder = ImageVectorKt.Builder("ChevronDownSmall", DpKt.getDp(24.0f), DpKt.getDp(24.0f), 24.0f, 24.0f);
		int fillType = VectorKt.getDefaultFillType();
		SolidColor fill = ImageVectorKt.SolidColor(ColorKt.Color(0xFF000000L));
		int strokeCap = VectorKt.getDefaultStrokeLineCap();
		int strokeJoin = VectorKt.getDefaultStrokeLineJoin();
		PathBuilder path = new PathBuilder();
		path.moveTo(7.29289F, 9.29289F);
		path.curveTo(7.68342F, 8.90237F, 8.31658F, 8.90237F, 8.70711F, 9.29289F);
		// The straight edges run at 45 degrees: from (8.70711, 9.29289) to (12, 12.5858), both
		// coordinates grow by 3.29289. The curveTo calls round the two arm ends and the lower tip.
		path.lineTo(12.0F, 12.5858F);
		path.lineTo(15.2929F, 9.29289F);
		path.curveTo(15.6834F, 8.90237F, 16.3166F, 8.90237F, 16.7071F, 9.29289F);
		path.curveTo(17.0976F, 9.68342F, 17.0976F, 10.3166F, 16.7071F, 10.7071F);
		path.lineTo(12.7071F, 14.7071F);
		path.curveTo(12.3166F, 15.0976F, 11.6834F, 15.0976F, 11.2929F, 14.7071F);
		path.lineTo(7.29289F, 10.7071F);
		path.curveTo(6.90237F, 10.3166F, 6.90237F, 9.68342F, 7.29289F, 9.29289F);
		path.close();
		return ImageVectorKt.addPath(builder, path.getNodes(), fillType, "", fill, 1.0F, null, 1.0F, 1.0F, strokeCap, strokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).build();
	}
}
