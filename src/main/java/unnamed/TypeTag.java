/*
 * Runtime-retained annotation that tags an element with one Lifecycle.Event, readable through
 * reflection.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TypeTag {
    Lifecycle.Event value();
}
