// Stand-in for dagger.hilt.android.lifecycle.HiltViewModel (com.google.dagger:hilt-android, an AAR): marks a ViewModel that Hilt's view model factory builds.
package dagger.hilt.android.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
public @interface HiltViewModel {
    Class<?> assistedFactory() default Object.class;
}
