/*
 * Compares items by sort letter for list ordering, treating a null letter as "#" and placing "#"
 * after all others.
 */
package sort;

import com.aw.citycommunity.entity.ISortModel;

import java.util.Comparator;

/**
 * Orders sortable items by their sort letter, A–Z, with "#" (no letter) last.
 */
public class CityComparator implements Comparator<ISortModel> {

    @Override
    public int compare(ISortModel o1, ISortModel o2) {
        String l1 = o1.getSortLetters() == null ? "#" : o1.getSortLetters();
        String l2 = o2.getSortLetters() == null ? "#" : o2.getSortLetters();
        if (l1.equals(l2)) {
            return 0;
        }
        // For example, "#" against "A" returns 1, so "A" sorts first; all other letters compare by
        // String order, that is, by char code.
        if ("#".equals(l1)) {
            return 1;
        }
        if ("#".equals(l2)) {
            return -1;
        }
        return l1.compareTo(l2);
    }
}
