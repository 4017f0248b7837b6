// Stand-in for dagger.hilt.android.AndroidEntryPoint (com.google.dagger:hilt-android, an AAR): marks an Android class whose Hilt_ base injects it.
package dagger.hilt.android;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
public @interface AndroidEntryPoint {
    Class<?> value() default Void.class;
}
