// Stand-in for Realm's RealmObject: the base of the stored model classes, whose own fields Realm keeps.
package io.realm;

public abstract class RealmObject {
}
