package app.icons2;

import kotlin.jvm.functions.Function0;

import qi0.t_2;
import r1.a4_2;
import r1.b4_2;
import r1.c4_2;
import r1.p3_2;
import r1.r2_2;
import v1.d_2;
import v1.f_2;
import z2.h_2;

final class CrossIconFactory extends t_2 implements Function0
{
	public static final CrossIconFactory instance = new CrossIconFactory();

	CrossIconFactory()
	{
		super(0);
	}

	/**
	 * Each call builds a new object, so go through CrossIcons.getIcon() to reuse the cached one.
	 */
	@Override
	public final d_2 invoke()
	{
		d_2.a_2 builder = new d_2.a_2("Cross", h_2.p(24.0f), h_2.p(24.0f), 24.0f, 24.0f, 0L, 0, 96, null);
		int fillType = p3_2.a.a();
		a4_2 fill = new a4_2(r2_2.b.a(), null);
		int strokeCap = b4_2.a.a();
		int strokeJoin = c4_2.a.a();
		f_2 path = new f_2();
		// Both bars form a single closed outline traced around all four arms, so nothing overlaps
		// at the centre. The arm ends are radius-1 arcs around (6, 6), (18, 6), (18, 18) and (6,
		// 18).
		path.i(5.29289F, 5.29289F);
		path.b(5.68342F, 4.90237F, 6.31658F, 4.90237F, 6.70711F, 5.29289F);
		// The four inner vertices sit √2 from the centre: 12 − 1.4142 = 10.5858 and 12 + 1.4142 =
		// 13.4142.
		path.g(12.0F, 10.5858F);
		path.g(17.2929F, 5.29289F);
		path.b(17.6834F, 4.90237F, 18.3166F, 4.90237F, 18.7071F, 5.29289F);
		path.b(19.0976F, 5.68342F, 19.0976F, 6.31658F, 18.7071F, 6.70711F);
		path.g(13.4142F, 12.0F);
		path.g(18.7071F, 17.2929F);
		path.b(19.0976F, 17.6834F, 19.0976F, 18.3166F, 18.7071F, 18.7071F);
		path.b(18.3166F, 19.0976F, 17.6834F, 19.0976F, 17.2929F, 18.7071F);
		path.g(12.0F, 13.4142F);
		path.g(6.70711F, 18.7071F);
		path.b(6.31658F, 19.0976F, 5.68342F, 19.0976F, 5.29289F, 18.7071F);
		path.b(4.90237F, 18.3166F, 4.90237F, 17.6834F, 5.29289F, 17.2929F);
		path.g(10.5858F, 12.0F);
		path.g(5.29289F, 6.70711F);
		path.b(4.90237F, 6.31658F, 4.90237F, 5.68342F, 5.29289F, 5.29289F);
		path.a();
		return d_2.a_2.d(builder, path.d(), fillType, "", fill, 1.0F, null, 1.0F, 1.0F, strokeCap, strokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).f();
	}
}
