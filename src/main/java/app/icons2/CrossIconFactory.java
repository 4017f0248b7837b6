/*
 * Builds a 24 by 24 dp icon of an X with rounded arm ends as one filled outline of 12 straight
 * edges and 8 rounding curves. The single instance is a zero-argument Kotlin function passed to
 * LazyKt.lazy in CrossIcons, so invoke runs on the first getIcon call and the ImageVector it
 * returns is cached for later calls.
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

final class CrossIconFactory extends Lambda implements Function0
{
	public static final CrossIconFactory instance = new CrossIconFactory();

	CrossIconFactory()
	{
		// Arity 0 matches Function0, the interface lazy invokes.
		super(0);
	}

	@Override
	public final ImageVector invoke()
	{
		// The viewport matches the 24 dp size, so one path unit is one dp at the default size.
		ImageVector.Builder builder = ImageVectorKt.Builder("Cross", DpKt.getDp(24.0f), DpKt.getDp(24.0f), 24.0f, 24.0f);
		int fillType = VectorKt.getDefaultFillType();
		SolidColor fill = ImageVectorKt.SolidColor(ColorKt.Color(0xFF000000L));
		int strokeCap = VectorKt.getDefaultStrokeLineCap();
		int strokeJoin = VectorKt.getDefaultStrokeLineJoin();
		PathBuilder path = new PathBuilder();
		path.moveTo(5.29289F, 5.29289F);
		path.curveTo(5.68342F, 4.90237F, 6.31658F, 4.90237F, 6.70711F, 5.29289F);
		// Each arm edge runs at 45 degrees: from (6.70711, 5.29289) to (12, 10.5858), both
		// coordinates grow by 5.29289.
		path.lineTo(12.0F, 10.5858F);
		path.lineTo(17.2929F, 5.29289F);
		path.curveTo(17.6834F, 4.90237F, 18.3166F, 4.90237F, 18.7071F, 5.29289F);
		path.curveTo(19.0976F, 5.68342F, 19.0976F, 6.31658F, 18.7071F, 6.70711F);
		// The four inner corners, (12, 10.5858), (13.4142, 12), (12, 13.4142) and (10.5858, 12),
		// each lie 1.4142 units from the centre (12, 12). The outline passes through them
		// clockwise between the arms.
		path.lineTo(13.4142F, 12.0F);
		path.lineTo(18.7071F, 17.2929F);
		path.curveTo(19.0976F, 17.6834F, 19.0976F, 18.3166F, 18.7071F, 18.7071F);
		path.curveTo(18.3166F, 19.0976F, 17.6834F, 19.0976F, 17.2929F, 18.7071F);
		path.lineTo(12.0F, 13.4142F);
		path.lineTo(6.70711F, 18.7071F);
		// Each pair of curves rounds one arm end, here the lower left, around the corner at
		// (5.29289, 18.7071).
		path.curveTo(6.31658F, 19.0976F, 5.68342F, 19.0976F, 5.29289F, 18.7071F);
		path.curveTo(4.90237F, 18.3166F, 4.90237F, 17.6834F, 5.29289F, 17.2929F);
		path.lineTo(10.5858F, 12.0F);
		path.lineTo(5.29289F, 6.70711F);
		path.curveTo(4.90237F, 6.31658F, 4.90237F, 5.68342F, 5.29289F, 5.29289F);
		path.close();
		return ImageVectorKt.addPath(builder, path.getNodes(), fillType, "", fill, 1.0F, null, 1.0F, 1.0F, strokeCap, strokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).build();
	}
}
