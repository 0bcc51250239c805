/*
 * List helpers.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class ListUtils {

    /** Reverses the list in place; null is left alone. */
    public static <T> void reverse(List<T> list) {
        if (list != null) {
            Collections.reverse(list);
        }
    }
}
