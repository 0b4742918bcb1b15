// Stand-in for the outside helper that makes a one-item list; it hands on to java.util.
package g5;

import java.util.Collections;
import java.util.List;

public class c_2 {

    public static <T> List<T> u(T item) {
        return Collections.singletonList(item);
    }
}
