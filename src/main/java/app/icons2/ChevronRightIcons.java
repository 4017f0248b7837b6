package app.icons2;

import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class ChevronRightIcons
{
	// Built on first access and cached afterwards.
	private static final Lazy lazyIcon = LazyKt.lazy(ChevronRightIconFactory.instance);

	/**
	 * The cast holds because the factory's invoke always returns a ImageVector.
	 */
	public static final ImageVector getIcon()
	{
		return (ImageVector)lazyIcon.getValue();
	}
}
