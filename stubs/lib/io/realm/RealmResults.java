// Stand-in for Realm's RealmResults: a live view of the stored objects of one class.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Class<E> clazz;

    RealmResults(Class<E> clazz) {
        this.clazz = clazz;
    }

    private List<RealmObject> rows() {
        return Realm.table(clazz);
    }

    @Override
    public E get(int location) {
        return clazz.cast(rows().get(location));
    }

    @Override
    public int size() {
        return rows().size();
    }

    /**
     * No open transaction is needed here; Realm throws IllegalStateException outside one.
     */
    public void deleteFromRealm(int location) {
        rows().remove(location);
    }

    public boolean deleteAllFromRealm() {
        boolean any = size() > 0;
        rows().clear();
        return any;
    }
}
