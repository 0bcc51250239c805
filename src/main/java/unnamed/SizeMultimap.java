/*
 * Groups camera sizes by aspect ratio and keeps each ratio's sizes in a TreeSet sorted by Size's
 * natural ordering. addSize files a size under the first matching ratio, or under a new ratio
 * built from its dimensions. The getters return the map's own objects, not copies.
 */
package unnamed;

import androidx.collection.ArrayMap;

import com.google.android.cameraview.AspectRatio;
import com.google.android.cameraview.Size;

import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public class SizeMultimap {

    private final ArrayMap<AspectRatio, SortedSet<Size>> sizesByRatio = new ArrayMap<>();

    public boolean addSize(Size size) {
        final Set<AspectRatio> ratios = sizesByRatio.keySet();
        for (final AspectRatio ratio : ratios) {
            // Keys are scanned in map order and the first match wins: if a 1920x1080 key matches
            // 1280x720, that size joins its set.
            if (ratio.matches(size)) {
                final SortedSet<Size> sizes = sizesByRatio.get(ratio);
                if (sizes.contains(size)) {
                    return false;
                }
                sizes.add(size);
                return true;
            }
        }
        // none of the existing ratios match the provided size; add a new key
        final SortedSet<Size> sizes = new TreeSet<>();
        sizes.add(size);
        sizesByRatio.put(AspectRatio.of(size.getWidth(), size.getHeight()), sizes);
        return true;
    }

    public void clear() {
        sizesByRatio.clear();
    }

    public boolean isEmpty() {
        return sizesByRatio.isEmpty();
    }

    public Set<AspectRatio> getRatios() {
        return sizesByRatio.keySet();
    }

    public void removeRatio(AspectRatio ratio) {
        sizesByRatio.remove(ratio);
    }

    public SortedSet<Size> getSizes(AspectRatio ratio) {
        // Returns null for a ratio that is not a key.
        return sizesByRatio.get(ratio);
    }
}
