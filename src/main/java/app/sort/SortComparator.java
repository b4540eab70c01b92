package app.sort;

import com.quanonix.games.model.GamesProviderList;

import java.util.Comparator;

/**
 * Orders game providers by name, ignoring case. The "All Providers" entry always sorts first,
 * because the provider list treats its first item as "all".
 */
public class SortComparator implements Comparator<Object> {
    public static final String ALL_PROVIDERS = "All Providers";
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        String a = ((GamesProviderList) first).getProviderName();
        String b = ((GamesProviderList) second).getProviderName();
        if (ALL_PROVIDERS.equals(a)) {
            return ALL_PROVIDERS.equals(b) ? 0 : -1;
        }
        if (ALL_PROVIDERS.equals(b)) {
            return 1;
        }
        return String.valueOf(a).compareToIgnoreCase(String.valueOf(b));
    }
}
