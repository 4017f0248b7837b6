/*
 * Builds a 24 by 24 dp flag icon as one filled path with two subpaths. The first is the outer
 * outline of a wavy flag joined to a pole with a rounded foot. The second is the inner outline of
 * the cloth. The single instance is a zero-argument function given to LazyKt.lazy in FlagIcons, so
 * the path is built on the first getIcon call and cached afterwards.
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
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpKt;

final class FlagIconFactory extends Lambda implements Function0
{
	public static final FlagIconFactory instance = new FlagIconFactory();

	FlagIconFactory()
	{
		// Arity 0 matches Function0, which lazy invokes.
		super(0);
	}

	@Override
	public final ImageVector invoke()
	{
		// The 24-unit viewport equals the 24 dp size, so the coordinates are dp at default size.
		ImageVector.Builder builder = ImageVectorKt.Builder("Flag", DpKt.getDp(24.0f), DpKt.getDp(24.0f), 24.0f, 24.0f);
		int fillType = VectorKt.getDefaultFillType();
		SolidColor fill = ImageVectorKt.SolidColor(ColorKt.Color(0xFF000000L));
		int strokeCap = VectorKt.getDefaultStrokeLineCap();
		int strokeJoin = VectorKt.getDefaultStrokeLineJoin();
		PathBuilder path = new PathBuilder();
		// The outline starts near the top right corner of the cloth at (20.4, 2.1). It runs left
		// along the wavy top edge to the pole at x 3.
		path.moveTo(20.4F, 2.1F);
		path.curveTo(20.2229F, 2.02044F, 20.0265F, 1.99415F, 19.8347F, 2.02434F);
		path.curveTo(19.643F, 2.05453F, 19.4641F, 2.13989F, 19.32F, 2.27F);
		path.curveTo(19.32F, 2.27F, 18.44F, 3.0F, 16.0F, 3.0F);
		path.curveTo(14.7407F, 2.93146F, 13.5072F, 2.61544F, 12.37F, 2.07F);
		path.curveTo(10.9999F, 1.42376F, 9.51372F, 1.05987F, 8.00002F, 1.0F);
		path.curveTo(4.75002F, 1.0F, 3.51002F, 2.08F, 3.29002F, 2.29F);
		path.curveTo(3.19734F, 2.38344F, 3.12401F, 2.49426F, 3.07425F, 2.61609F);
		path.curveTo(3.02448F, 2.73793F, 2.99926F, 2.86839F, 3.00002F, 3.0F);
		// The pole's left side runs from y 3 down to 22. The next four curves round its foot
		// through (4, 23) and bring it back up at x 5, making the pole 2 units wide.
		path.verticalLineTo(22.0F);
		path.curveTo(3.00002F, 22.2652F, 3.10537F, 22.5196F, 3.29291F, 22.7071F);
		path.curveTo(3.48045F, 22.8946F, 3.7348F, 23.0F, 4.00002F, 23.0F);
		path.curveTo(4.26523F, 23.0F, 4.51959F, 22.8946F, 4.70712F, 22.7071F);
		path.curveTo(4.89466F, 22.5196F, 5.00002F, 22.2652F, 5.00002F, 22.0F);
		// At y 15.54, the outline leaves the pole and follows the wavy lower edge of the cloth
		// rightward to x 21. It then climbs the right side back to y 3.
		path.verticalLineTo(15.54F);
		path.curveTo(5.94647F, 15.136F, 6.97208F, 14.9514F, 8.00002F, 15.0F);
		path.curveTo(9.25956F, 15.0672F, 10.4933F, 15.3833F, 11.63F, 15.93F);
		path.curveTo(13.0001F, 16.5762F, 14.4863F, 16.9401F, 16.0F, 17.0F);
		path.curveTo(19.25F, 17.0F, 20.49F, 15.92F, 20.71F, 15.71F);
		path.curveTo(20.8027F, 15.6166F, 20.876F, 15.5057F, 20.9258F, 15.3839F);
		path.curveTo(20.9756F, 15.2621F, 21.0008F, 15.1316F, 21.0F, 15.0F);
		path.verticalLineTo(3.0F);
		path.curveTo(20.9968F, 2.80824F, 20.9386F, 2.62145F, 20.8322F, 2.46187F);
		path.curveTo(20.7258F, 2.3023F, 20.5758F, 2.17669F, 20.4F, 2.1F);
		path.close();
		// The inner subpath starts at (19, 14.46) and goes left, up, right, then down. This is the
		// reverse of the outer outline, so under a non-zero fill rule the cloth's interior is left
		// unfilled.
		path.moveTo(19.0F, 14.46F);
		path.curveTo(18.054F, 14.8654F, 17.028F, 15.05F, 16.0F, 15.0F);
		path.curveTo(14.7407F, 14.9315F, 13.5072F, 14.6154F, 12.37F, 14.07F);
		path.curveTo(10.9999F, 13.4238F, 9.51372F, 13.0599F, 8.00002F, 13.0F);
		path.curveTo(6.98626F, 12.9813F, 5.97531F, 13.1128F, 5.00002F, 13.39F);
		// The inner edge at x 5 runs from y 13.39 up to 3.54; together with the outer x 3 it keeps
		// the pole 2 units thick along the cloth.
		path.verticalLineTo(3.54F);
		path.curveTo(5.94607F, 3.13462F, 6.97199F, 2.94996F, 8.00002F, 3.0F);
		path.curveTo(9.25956F, 3.06724F, 10.4933F, 3.38332F, 11.63F, 3.93F);
		path.curveTo(13.0001F, 4.57624F, 14.4863F, 4.94013F, 16.0F, 5.0F);
		path.curveTo(17.0138F, 5.01866F, 18.0247F, 4.88724F, 19.0F, 4.61F);
		// Closing at x 19 against the outer right side at x 21 gives the cloth border a width of
		// 2.
		path.verticalLineTo(14.46F);
		path.close();
		// Only this one path is added before build produces the returned ImageVector.
		return ImageVectorKt.addPath(builder, path.getNodes(), fillType, "", fill, 1.0F, null, 1.0F, 1.0F, strokeCap, strokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).build();
	}
}
