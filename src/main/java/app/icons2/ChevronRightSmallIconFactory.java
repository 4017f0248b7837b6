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

final class ChevronRightSmallIconFactory extends Lambda implements Function0
{
	public static final ChevronRightSmallIconFactory instance = new ChevronRightSmallIconFactory();

	ChevronRightSmallIconFactory()
	{
		super(0);
	}

	/**
	 * Each call builds a new object, so go through ChevronRightSmallIcons.getIcon() to reuse the
	 * cached one.
	 */
	@Override
	public final ImageVector invoke()
	{
		ImageVector.a_2 builder = new ImageVector.a_2("ChevronRightSmall", DpKt.getDp(24.0f), DpKt.getDp(24.0f), 24.0f, 24.0f, 0L, 0, 96, null);
		int fillType = PathFillType.a.a();
		SolidColor fill = new SolidColor(Color.b.a(), null);
		int strokeCap = StrokeCap.a.a();
		int strokeJoin = StrokeJoin.a.a();
		PathBuilder path = new PathBuilder();
		// This is one closed 2-wide outline, symmetric about y = 12 (7.29289 + 16.7071 = 24), with
		// ends on radius-1 arcs around (10, 8) and (10, 16).
		path.i(9.29289F, 16.7071F);
		path.b(8.90237F, 16.3166F, 8.90237F, 15.6834F, 9.29289F, 15.2929F);
		// The inner vertex is at 14 − √2 = 12.5858, left of the tip arc centred at (14, 12).
		path.g(12.5858F, 12.0F);
		path.g(9.29289F, 8.70711F);
		path.b(8.90237F, 8.31658F, 8.90237F, 7.68342F, 9.29289F, 7.29289F);
		path.b(9.68342F, 6.90237F, 10.3166F, 6.90237F, 10.7071F, 7.29289F);
		path.g(14.7071F, 11.2929F);
		path.b(15.0976F, 11.6834F, 15.0976F, 12.3166F, 14.7071F, 12.7071F);
		path.g(10.7071F, 16.7071F);
		path.b(10.3166F, 17.0976F, 9.68342F, 17.0976F, 9.29289F, 16.7071F);
		path.a();
		return ImageVector.a_2.d(builder, path.d(), fillType, "", fill, 1.0F, null, 1.0F, 1.0F, strokeCap, strokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).f();
	}
}
