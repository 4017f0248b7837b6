/*
 * Builds a 24 by 24 dp eye icon from two filled paths added to one builder: a lens-shaped outline,
 * then a round pupil ring. The single instance is a zero-argument function handed to LazyKt.lazy
 * in EyeIcons, so both paths are built on the first getIcon call and the finished ImageVector is
 * cached.
 */
package app.icons2;

import javacompat.ImageVectorKt;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.StrokeJoin;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpKt;

final class EyeIconFactory extends Lambda implements Function0
{
	public static final EyeIconFactory instance = new EyeIconFactory();

	EyeIconFactory()
	{
		// Arity 0 matches Function0, which lazy calls.
		super(0);
	}

	@Override
	public final ImageVector invoke()
	{
		// The 24-unit viewport equals the 24 dp size, so the coordinates below are dp at default
		// size.
		ImageVector.Builder builder = ImageVectorKt.Builder("Eye", DpKt.getDp(24.0f), DpKt.getDp(24.0f), 24.0f, 24.0f);
		int fillType = VectorKt.getDefaultFillType();
		// Both paths take their fill from this companion's black(), so the two parts share one
		// colour source.
		javacompat.Color.Companion colors = javacompat.Color.Companion.INSTANCE;
		SolidColor fill = ImageVectorKt.SolidColor(colors.black());
		// The default cap and join are read once and kept in caps and joins so the second path can
		// reuse them.
		int caps = VectorKt.getDefaultStrokeLineCap();
		int strokeCap = caps;
		int joins = VectorKt.getDefaultStrokeLineJoin();
		int strokeJoin = joins;
		PathBuilder path = new PathBuilder();
		// The outer lens runs from the right point at x 23.895 over the top (y 3) to the left and
		// back along the bottom (y 21). It dips slightly past x 0 to -0.035 to round the left
		// point.
		path.moveTo(23.895F, 11.5548F);
		path.curveTo(23.7249F, 11.2046F, 19.5331F, 3.0F, 12.0F, 3.0F);
		path.curveTo(4.46686F, 3.0F, 0.275115F, 11.2046F, 0.105044F, 11.5548F);
		path.curveTo(-0.0350146F, 11.8349F, -0.0350146F, 12.1651F, 0.105044F, 12.4452F);
		path.curveTo(0.275115F, 12.7954F, 4.46686F, 21.0F, 12.0F, 21.0F);
		path.curveTo(19.5331F, 21.0F, 23.7249F, 12.7954F, 23.895F, 12.4452F);
		path.curveTo(24.035F, 12.1651F, 24.035F, 11.8349F, 23.895F, 11.5548F);
		path.close();
		// The inner lens runs the other way round, bottom to left to top to right. Under a
		// non-zero fill rule, this opposite winding leaves only the band between the two lenses
		// filled.
		path.moveTo(12.0F, 19.0089F);
		path.curveTo(6.61776F, 19.0089F, 3.07628F, 13.6159F, 2.13589F, 12.005F);
		path.curveTo(3.06628F, 10.3941F, 6.59775F, 5.00111F, 12.0F, 5.00111F);
		path.curveTo(17.4023F, 5.00111F, 20.9237F, 10.3941F, 21.8641F, 12.005F);
		path.curveTo(20.9337F, 13.6159F, 17.4023F, 19.0089F, 12.0F, 19.0089F);
		path.close();
		// The result of this first addPath is not used; the builder keeps the path, and the second
		// addPath below is chained into build.
		ImageVectorKt.addPath(builder, path.getNodes(), fillType, "", fill, 1.0F, null, 1.0F, 1.0F, strokeCap, strokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null);
		// The style values are reset before the second path so it is filled exactly like the
		// first.
		fillType = VectorKt.getDefaultFillType();
		fill = ImageVectorKt.SolidColor(colors.black());
		strokeCap = caps;
		strokeJoin = joins;
		path = new PathBuilder();
		// The pupil is a circle of radius about 4 centred at (12, 12.005): from y 8.00278 to
		// 16.0072. It is traced top, left, bottom, right.
		path.moveTo(12.0F, 8.00278F);
		path.curveTo(9.78908F, 8.00278F, 7.99833F, 9.79377F, 7.99833F, 12.005F);
		path.curveTo(7.99833F, 14.2162F, 9.78908F, 16.0072F, 12.0F, 16.0072F);
		path.curveTo(14.2109F, 16.0072F, 16.0017F, 14.2162F, 16.0017F, 12.005F);
		path.curveTo(16.0017F, 9.79377F, 14.2109F, 8.00278F, 12.0F, 8.00278F);
		path.close();
		// The inner circle, radius about 2, is traced in the reverse order. With opposite winding,
		// it leaves a ring of width about 2 under a non-zero fill rule.
		path.moveTo(12.0F, 14.0061F);
		path.curveTo(10.8995F, 14.0061F, 9.99917F, 13.1056F, 9.99917F, 12.005F);
		path.curveTo(9.99917F, 10.9044F, 10.8995F, 10.0039F, 12.0F, 10.0039F);
		path.curveTo(13.1005F, 10.0039F, 14.0008F, 10.9044F, 14.0008F, 12.005F);
		path.curveTo(14.0008F, 13.1056F, 13.1005F, 14.0061F, 12.0F, 14.0061F);
		path.close();
		// build turns both added paths into the returned ImageVector, in the order they were
		// added.
		return ImageVectorKt.addPath(builder, path.getNodes(), fillType, "", fill, 1.0F, null, 1.0F, 1.0F, strokeCap, strokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).build();
	}
}
