/*
 * Builds an Intent from a supplied Context; implementations choose the target.
 */
package app.reviews.write;

import android.content.Context;
import android.content.Intent;

public interface ReviewIntentFactory {
    Intent createIntent(Context context);
}
