// Stand-in for Realm's RealmQuery: selects the stored objects of one class.
package io.realm;

import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private final Class<E> clazz;

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(clazz);
    }

    public E findFirst() {
        List<RealmObject> rows = Realm.table(clazz);
        return rows.isEmpty() ? null : clazz.cast(rows.get(0));
    }
}
