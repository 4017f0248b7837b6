/*
 * Builds a 24 by 24 share icon as an ImageVector from one black filled path: three circular nodes
 * of radius 4 at (18, 5), (6, 12) and (18, 19), joined by two bars, with a radius-2 circle inside
 * each node. ShareIcon passes INSTANCE to a Kotlin lazy, so invoke runs on the first getShareIcon
 * call and the icon is reused after that. All four subpaths are traced into one PathBuilder and
 * added in a single addPath call.
 */
package app.icons2;

import javacompat.ImageVectorKt;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.StrokeJoin;
import androidx.compose.ui.graphics.PathFillType;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpKt;

/** Builds the 24x24 "Share" vector icon: three connected nodes. */
final class ShareIconFactory extends kotlin.jvm.internal.Lambda implements Function0
{
    /**
     * Stateless shared instance used as the lazy initializer.
     */
    public static final ShareIconFactory INSTANCE = new ShareIconFactory();

    ShareIconFactory()
    {
        super(0);
    }

    @Override
    public final ImageVector invoke()
    {
        ImageVector.Builder builder = ImageVectorKt.Builder("Share",
                                      DpKt.getDp(24f),
                                      DpKt.getDp(24f),
                                      24f,
                                      24f);

        int fillType = VectorKt.getDefaultFillType();
        SolidColor brush = ImageVectorKt.SolidColor(ColorKt.Color(0xFF000000L));

        int strokeCap = VectorKt.getDefaultStrokeLineCap();
        int strokeJoin = VectorKt.getDefaultStrokeLineJoin();

        PathBuilder path = new PathBuilder();
        // First subpath: the inner circle of the top node, radius 2 around (18, 5), starting at
        // its top point (18, 3).
        path.moveTo(18.0F, 3.0F);
        path.curveTo(16.8954F, 3.0F, 16.0F, 3.89543F, 16.0F, 5.0F);
        path.curveTo(16.0F, 5.3473F, 16.0885F, 5.67393F, 16.2442F, 5.95855F);
        // These short curves, each well under a tenth of a unit long, make a small corner on the
        // circle's lower left near (16.27, 6.0), on the side facing the middle node.
        path.curveTo(16.2544F, 5.97399F, 16.2642F, 5.9898F, 16.2737F, 6.00597F);
        path.curveTo(16.2831F, 6.02203F, 16.2919F, 6.03823F, 16.3003F, 6.05457F);
        path.curveTo(16.6532F, 6.62215F, 17.2825F, 7.0F, 18.0F, 7.0F);
        path.curveTo(19.1046F, 7.0F, 20.0F, 6.10457F, 20.0F, 5.0F);
        path.curveTo(20.0F, 3.89543F, 19.1046F, 3.0F, 18.0F, 3.0F);
        path.close();
        // Second subpath: the outer outline, starting where the upper bar meets the top node; it
        // goes round the top node (x 14 to 22), along the upper bar to the middle node, round that
        // node, along the lower bar, round the bottom node, then back along the far bar edges.
        path.moveTo(15.1581F, 7.81485F);
        path.curveTo(15.883F, 8.54668F, 16.8885F, 9.0F, 18.0F, 9.0F);
        path.curveTo(20.2091F, 9.0F, 22.0F, 7.20914F, 22.0F, 5.0F);
        path.curveTo(22.0F, 2.79086F, 20.2091F, 1.0F, 18.0F, 1.0F);
        path.curveTo(15.7909F, 1.0F, 14.0F, 2.79086F, 14.0F, 5.0F);
        path.curveTo(14.0F, 5.37702F, 14.0522F, 5.74185F, 14.1497F, 6.08768F);
        // Upper bar edge from (14.1497, 6.08768) to (8.84194, 9.18515), about 6.1 units long; the
        // bar's other edge, from (9.85034, 10.9123) to (15.1581, 7.81485), lies 2 units away, so
        // the bar is 2 units wide.
        path.lineTo(8.84194F, 9.18515F);
        path.curveTo(8.11704F, 8.45332F, 7.11146F, 8.0F, 6.0F, 8.0F);
        path.curveTo(3.79086F, 8.0F, 2.0F, 9.79086F, 2.0F, 12.0F);
        path.curveTo(2.0F, 14.2091F, 3.79086F, 16.0F, 6.0F, 16.0F);
        path.curveTo(7.11167F, 16.0F, 8.11741F, 15.5465F, 8.84234F, 14.8144F);
        // The lower bar nearly mirrors the upper one about y = 12: (8.84234, 14.8144) sits
        // opposite (8.84194, 9.18515), each about 2.81 units from that line.
        path.lineTo(14.1509F, 17.9079F);
        path.curveTo(14.0526F, 18.255F, 14.0F, 18.6214F, 14.0F, 19.0F);
        path.curveTo(14.0F, 21.2091F, 15.7909F, 23.0F, 18.0F, 23.0F);
        path.curveTo(20.2091F, 23.0F, 22.0F, 21.2091F, 22.0F, 19.0F);
        path.curveTo(22.0F, 16.7909F, 20.2091F, 15.0F, 18.0F, 15.0F);
        path.curveTo(16.8902F, 15.0F, 15.886F, 15.452F, 15.1613F, 16.1819F);
        path.lineTo(9.8505F, 13.0871F);
        path.curveTo(9.9479F, 12.7415F, 10.0F, 12.3768F, 10.0F, 12.0F);
        path.curveTo(10.0F, 11.623F, 9.94784F, 11.2581F, 9.85034F, 10.9123F);
        path.lineTo(15.1581F, 7.81485F);
        path.close();
        // Third subpath: the middle node's inner circle, radius 2 around (6, 12), starting near
        // its right side where two small corners at about (7.7, 10.95) and (7.7, 13.05) face the
        // two bars.
        path.moveTo(7.6997F, 10.9454F);
        path.curveTo(7.70808F, 10.9618F, 7.71695F, 10.978F, 7.72631F, 10.994F);
        path.curveTo(7.73575F, 11.0102F, 7.74557F, 11.026F, 7.75576F, 11.0414F);
        path.curveTo(7.91147F, 11.3261F, 8.0F, 11.6527F, 8.0F, 12.0F);
        path.curveTo(8.0F, 12.3473F, 7.91148F, 12.6739F, 7.75576F, 12.9585F);
        path.curveTo(7.74546F, 12.9742F, 7.73553F, 12.9902F, 7.72599F, 13.0065F);
        path.curveTo(7.71674F, 13.0224F, 7.70798F, 13.0384F, 7.6997F, 13.0546F);
        path.curveTo(7.3468F, 13.6221F, 6.71753F, 14.0F, 6.0F, 14.0F);
        path.curveTo(4.89543F, 14.0F, 4.0F, 13.1046F, 4.0F, 12.0F);
        path.curveTo(4.0F, 10.8954F, 4.89543F, 10.0F, 6.0F, 10.0F);
        path.curveTo(6.71753F, 10.0F, 7.3468F, 10.3779F, 7.6997F, 10.9454F);
        path.close();
        // Fourth subpath: the bottom node's inner circle, radius 2 around (18, 19), with a small
        // corner near (16.28, 17.99) on the side facing the lower bar.
        path.moveTo(16.2153F, 18.0964F);
        path.curveTo(16.24F, 18.064F, 16.2629F, 18.0296F, 16.284F, 17.9935F);
        path.curveTo(16.3042F, 17.9588F, 16.3221F, 17.9235F, 16.3377F, 17.8875F);
        path.curveTo(16.6966F, 17.3523F, 17.3072F, 17.0F, 18.0F, 17.0F);
        path.curveTo(19.1046F, 17.0F, 20.0F, 17.8954F, 20.0F, 19.0F);
        path.curveTo(20.0F, 20.1046F, 19.1046F, 21.0F, 18.0F, 21.0F);
        path.curveTo(16.8954F, 21.0F, 16.0F, 20.1046F, 16.0F, 19.0F);
        path.curveTo(16.0F, 18.6749F, 16.0776F, 18.3678F, 16.2153F, 18.0964F);
        path.close();

        // Only this call's result is finished with build(); every shape of the icon is in this one
        // path.
        return ImageVectorKt.addPath(builder,
                         path.getNodes(),
                         fillType,
                         "",
                         brush,
                         1.0F,
                         null,
                         1.0F,
                         1.0F,
                         strokeCap,
                         strokeJoin,
                         1.0F,
                         0.0F,
                         0.0F,
                         0.0F,
                         14336,
                         null).build();
    }
}
