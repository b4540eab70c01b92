package sorting;

import com.quanonix.games.model.OffersResponseData;

import java.util.Comparator;

/** Orders deposit offers by expiry time (epoch ms), soonest first. */
public class ListComparator implements Comparator<Object> {
    public final int kind;

    public ListComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Long.compare(((OffersResponseData) first).getmExpireOn(), ((OffersResponseData) second).getmExpireOn());
    }
}
