package app.icons2;

import ei0.k_2;
import ei0.l_2;
import v1.d_2;

public abstract class ChevronDownSmallIcons
{
	// Built on first access and cached afterwards.
	private static final k_2 lazyIcon = l_2.b(ChevronDownSmallIconFactory.instance);

	/**
	 * The cast holds because the factory's invoke always returns a d_2.
	 */
	public static final d_2 getIcon()
	{
		return (d_2)lazyIcon.getValue();
	}
}
