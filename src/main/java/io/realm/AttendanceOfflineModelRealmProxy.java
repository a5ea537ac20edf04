/*
 * Binds the AttendanceOfflineModel class to a Realm table named class_AttendanceOfflineModel,
 * which holds two non-null integer columns and eight nullable string columns. The nested
 * column-info type resolves each column's index by name. Every accessor on a managed instance then
 * reads or writes its row through those indices, via the ProxyState that realm$injectObjectContext
 * fills in. Static helpers build the schema and the table, and check an existing table against the
 * expected layout. Other helpers move data in and out: JSON objects and streams, copies of
 * unmanaged instances, bulk native inserts, and detached unmanaged copies. Equality and hashing
 * rest on Realm path, table name and row index, never on field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.orange.payroll_vivowb.RealmModel.AttendanceOfflineModel;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of AttendanceOfflineModel. Each realmGet$ and realmSet$ override here goes to the
 * row held in proxyState after checking that the owning Realm is valid. columnInfo and proxyState
 * are both null until realm$injectObjectContext runs, so every accessor depends on that call
 * having happened first.
 */
public class AttendanceOfflineModelRealmProxy extends AttendanceOfflineModel
    implements RealmObjectProxy, AttendanceOfflineModelRealmProxyInterface {

    /**
     * Holds the table column index of each of the ten persisted fields, so accessors address row
     * cells by number rather than by name. It also registers the same name-to-index pairs with the
     * base ColumnInfo map through setIndicesMap.
     */
    static final class AttendanceOfflineModelColumnInfo extends ColumnInfo
            implements Cloneable {

        /**
         * Column index of EmpID in the current table; the nine fields below follow the same
         * pattern. Each value is whatever position the table gives that named column, so they need
         * not run 0 through 9 in declaration order. All ten are set in the constructor and
         * overwritten together by copyColumnInfoFrom.
         */
        public long EmpIDIndex;
        public long CmpIDIndex;
        public long IOFlageIndex;
        public long ReasonIndex;
        public long IMEINOIndex;
        public long LatitudeIndex;
        public long LongitudeIndex;
        public long AddressIndex;
        public long ImageNameIndex;
        public long ForDateIndex;

        /**
         * Resolves each of the ten indices by column name against table, then publishes the same
         * pairs to the base class. A field added to the model needs a matching field above, a line
         * here, a copy line in copyColumnInfoFrom and an entry in FIELD_NAMES. Otherwise its index
         * stays at the long default of 0 and its accessor would address the first column.
         */
        AttendanceOfflineModelColumnInfo(String path, Table table) {
            // Sized for the ten entries put below; the capacity only presizes the map and does not
            // cap it.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(10);
            this.EmpIDIndex = getValidColumnIndex(path, table, "AttendanceOfflineModel", "EmpID");
            indicesMap.put("EmpID", this.EmpIDIndex);

            this.CmpIDIndex = getValidColumnIndex(path, table, "AttendanceOfflineModel", "CmpID");
            indicesMap.put("CmpID", this.CmpIDIndex);

            this.IOFlageIndex = getValidColumnIndex(path, table, "AttendanceOfflineModel", "IOFlage");
            indicesMap.put("IOFlage", this.IOFlageIndex);

            this.ReasonIndex = getValidColumnIndex(path, table, "AttendanceOfflineModel", "Reason");
            indicesMap.put("Reason", this.ReasonIndex);

            this.IMEINOIndex = getValidColumnIndex(path, table, "AttendanceOfflineModel", "IMEINO");
            indicesMap.put("IMEINO", this.IMEINOIndex);

            this.LatitudeIndex = getValidColumnIndex(path, table, "AttendanceOfflineModel", "Latitude");
            indicesMap.put("Latitude", this.LatitudeIndex);

            this.LongitudeIndex = getValidColumnIndex(path, table, "AttendanceOfflineModel", "Longitude");
            indicesMap.put("Longitude", this.LongitudeIndex);

            this.AddressIndex = getValidColumnIndex(path, table, "AttendanceOfflineModel", "Address");
            indicesMap.put("Address", this.AddressIndex);

            this.ImageNameIndex = getValidColumnIndex(path, table, "AttendanceOfflineModel", "ImageName");
            indicesMap.put("ImageName", this.ImageNameIndex);

            this.ForDateIndex = getValidColumnIndex(path, table, "AttendanceOfflineModel", "ForDate");
            indicesMap.put("ForDate", this.ForDateIndex);

            // The map is handed to the base class only after all ten entries are in, so it never
            // holds a partial set.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites this instance's indices in place with those of other, so proxies already
         * holding this object see the new positions without being rebuilt.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // other must be an AttendanceOfflineModelColumnInfo. Any other ColumnInfo subclass
            // fails this cast with ClassCastException before any field changes.
            final AttendanceOfflineModelColumnInfo src = (AttendanceOfflineModelColumnInfo) other;
            this.EmpIDIndex = src.EmpIDIndex;
            this.CmpIDIndex = src.CmpIDIndex;
            this.IOFlageIndex = src.IOFlageIndex;
            this.ReasonIndex = src.ReasonIndex;
            this.IMEINOIndex = src.IMEINOIndex;
            this.LatitudeIndex = src.LatitudeIndex;
            this.LongitudeIndex = src.LongitudeIndex;
            this.AddressIndex = src.AddressIndex;
            this.ImageNameIndex = src.ImageNameIndex;
            this.ForDateIndex = src.ForDateIndex;

            // The name lookup map is taken from src too, keeping it consistent with the ten
            // indices just copied.
            setIndicesMap(src.getIndicesMap());
        }

        /**
         * Narrows the base class clone result to this type, so callers get the concrete index
         * fields without a cast of their own.
         */
        @Override
        public final AttendanceOfflineModelColumnInfo clone() {
            return (AttendanceOfflineModelColumnInfo) super.clone();
        }

    }
    /**
     * Column positions for this class, taken from the object context during injection; every
     * accessor indexes the row through it.
     */
    private AttendanceOfflineModelColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm, its row, the default-value flag and the excluded fields. It
     * stays null until injection, which lets realm$injectObjectContext use it as the marker for
     * whether injection already ran.
     */
    private ProxyState<AttendanceOfflineModel> proxyState;
    /**
     * Persisted field names in the same order the schema and table declare them; exposed through
     * getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("EmpID");
        fieldNames.add("CmpID");
        fieldNames.add("IOFlage");
        fieldNames.add("Reason");
        fieldNames.add("IMEINO");
        fieldNames.add("Latitude");
        fieldNames.add("Longitude");
        fieldNames.add("Address");
        fieldNames.add("ImageName");
        fieldNames.add("ForDate");
        // Wrapped as unmodifiable so callers of getFieldNames cannot change the shared static
        // list; add or remove calls on it throw UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private, so only code in io.realm can construct it. The body dereferences
     * proxyState, which only realm$injectObjectContext assigns, so that call must already have run
     * on this instance or construction ends in NullPointerException. Marking construction finished
     * switches every setter from the default-value branch to the direct row write.
     */
    AttendanceOfflineModelRealmProxy() {
        proxyState.setConstructionFinished();
    }
    /**
     * Copies what this proxy needs from the context object returned by
     * BaseRealm.objectContext.get(); the caller must have prepared that context for this object
     * beforehand. The early return on a non-null proxyState makes repeat calls no-ops, so the
     * first context seen wins and later ones are ignored.
     */
    @SuppressWarnings("cast")
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        // Column info is taken from the same context as the row, so the indices match the table
        // that row belongs to.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AttendanceOfflineModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AttendanceOfflineModel>(this);
        // Realm, row, default-value flag and excluded fields are moved onto the new state here, so
        // later accessors never need the context again.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads EmpID as a long cell and narrows it to int. checkIfValid runs first, so use of an
     * invalid Realm fails before the row is touched. Narrowing keeps only the low 32 bits: a
     * stored 2147483648 would come back as -2147483648, though the int setters here can only store
     * values in int range.
     */
    @SuppressWarnings("cast")
    public int realmGet$EmpID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.EmpIDIndex);
    }

    /**
     * Has two paths. While the proxy is still under construction, the write is dropped unless the
     * context accepts default values. If it does, the value goes through the row's Table with a
     * trailing true flag and the row index. After construction, the Realm is validity-checked and
     * the value is set on the Row directly.
     */
    public void realmSet$EmpID(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The Table form is used here, with the row index taken from the row, instead of the
            // Row setter used after construction.
            row.getTable().setLong(columnInfo.EmpIDIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.EmpIDIndex, value);
    }

    /**
     * Same as realmGet$EmpID but for CmpID: validity check first, then the long cell narrowed to
     * int.
     */
    @SuppressWarnings("cast")
    public int realmGet$CmpID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.CmpIDIndex);
    }

    /**
     * Mirrors realmSet$EmpID for CmpID, including silently dropping construction-time writes when
     * default values are not accepted.
     */
    public void realmSet$CmpID(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.CmpIDIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.CmpIDIndex, value);
    }

    /**
     * Returns the IOFlage cell as stored; the column is nullable, so a null cell comes back as
     * null and an empty string as an empty string.
     */
    public String realmGet$IOFlage() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.IOFlageIndex);
    }

    /**
     * String setters split each path on null: null goes through setNull and anything else through
     * setString. An empty string is not null and is stored as text. As with the int setters,
     * construction-time writes use the Table form and are skipped entirely when default values are
     * not accepted.
     */
    public void realmSet$IOFlage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The null test happens before the write because setString is only given non-null
            // values in this class.
            if (value == null) {
                row.getTable().setNull(columnInfo.IOFlageIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.IOFlageIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.IOFlageIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.IOFlageIndex, value);
        }
    }

    /**
     * Returns Reason as stored, or null for a null cell, after the Realm validity check.
     */
    public String realmGet$Reason() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ReasonIndex);
    }

    /**
     * Same null split and construction handling as realmSet$IOFlage, applied to the Reason column.
     */
    public void realmSet$Reason(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ReasonIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ReasonIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ReasonIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ReasonIndex, value);
        }
    }

    /**
     * Returns IMEINO as stored; the value is kept as text, so no length or digit rule is checked
     * on read.
     */
    public String realmGet$IMEINO() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.IMEINOIndex);
    }

    /**
     * Same pattern as the other string setters: nothing checks the format of IMEINO, and any
     * string or null is accepted.
     */
    public void realmSet$IMEINO(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.IMEINOIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.IMEINOIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.IMEINOIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.IMEINOIndex, value);
        }
    }

    /**
     * Latitude is a string column, so the getter returns whatever text was stored, including text
     * that does not parse as a number.
     */
    public String realmGet$Latitude() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.LatitudeIndex);
    }

    /**
     * Stores the given text unchanged; no numeric parsing or range check is done, so "abc" is
     * accepted just as "22.57" is.
     */
    public void realmSet$Latitude(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.LatitudeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.LatitudeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.LatitudeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.LatitudeIndex, value);
        }
    }

    /**
     * Longitude is read as stored text, the same as Latitude; callers that need a number must
     * parse it themselves.
     */
    public String realmGet$Longitude() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.LongitudeIndex);
    }

    /**
     * Writes Longitude through the same null-split, construction-aware path as every other string
     * setter.
     */
    public void realmSet$Longitude(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.LongitudeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.LongitudeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.LongitudeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.LongitudeIndex, value);
        }
    }

    /**
     * Returns the Address text or null after the validity check.
     */
    public String realmGet$Address() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.AddressIndex);
    }

    /**
     * Address follows the same two-path write as the other strings; a value set before
     * construction finishes is kept only when default values are accepted.
     */
    public void realmSet$Address(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AddressIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.AddressIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AddressIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.AddressIndex, value);
        }
    }

    /**
     * Returns ImageName as stored text or null; nothing here checks that the name refers to an
     * existing file.
     */
    public String realmGet$ImageName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ImageNameIndex);
    }

    /**
     * Same setter pattern for ImageName; null clears the cell through setNull.
     */
    public void realmSet$ImageName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ImageNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ImageNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ImageNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ImageNameIndex, value);
        }
    }

    /**
     * ForDate is stored as plain text, so no date parsing or format check happens on read.
     */
    public String realmGet$ForDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ForDateIndex);
    }

    /**
     * Accepts any string for ForDate, or null; it is written unchanged through the same path as
     * the other string setters.
     */
    public void realmSet$ForDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ForDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ForDateIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ForDateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ForDateIndex, value);
        }
    }

    /**
     * Adds an AttendanceOfflineModel entry with the ten properties to realmSchema when none
     * exists, and returns it. When an entry already exists it is returned as is, with no check
     * that its properties match these. The last Property argument is true only for the two int
     * fields, matching the non-nullable columns initTable creates, so the two methods must change
     * together.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("AttendanceOfflineModel")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("AttendanceOfflineModel");
            realmObjectSchema.add(new Property("EmpID", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("CmpID", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("IOFlage", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("Reason", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("IMEINO", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("Latitude", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("Longitude", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("Address", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("ImageName", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("ForDate", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.get("AttendanceOfflineModel");
    }

    /**
     * Creates class_AttendanceOfflineModel with its ten columns in FIELD_NAMES order when the
     * SharedRealm lacks that table. Otherwise it returns the existing table untouched, so a table
     * with a different layout is left for validateTable to reject. Integer columns are created
     * non-nullable and string columns nullable, which are exactly the rules validateTable
     * enforces.
     */
    @SuppressWarnings("cast")
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_AttendanceOfflineModel")) {
            Table table = sharedRealm.getTable("class_AttendanceOfflineModel");
            table.addColumn(RealmFieldType.INTEGER, "EmpID", false);
            table.addColumn(RealmFieldType.INTEGER, "CmpID", false);
            table.addColumn(RealmFieldType.STRING, "IOFlage", true);
            table.addColumn(RealmFieldType.STRING, "Reason", true);
            table.addColumn(RealmFieldType.STRING, "IMEINO", true);
            table.addColumn(RealmFieldType.STRING, "Latitude", true);
            table.addColumn(RealmFieldType.STRING, "Longitude", true);
            table.addColumn(RealmFieldType.STRING, "Address", true);
            table.addColumn(RealmFieldType.STRING, "ImageName", true);
            table.addColumn(RealmFieldType.STRING, "ForDate", true);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_AttendanceOfflineModel");
    }

    /**
     * Checks an existing table against this class and, on success, returns the resolved column
     * indices. Each mismatch throws RealmMigrationNeededException carrying the Realm path: a
     * missing table, too few columns, extra columns when not allowed, any primary key, or a field
     * that is missing, has the wrong type or has the wrong nullability. Checks run in a fixed
     * order and stop at the first failure, so one call reports one problem.
     */
    @SuppressWarnings("cast")
    public static AttendanceOfflineModelColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_AttendanceOfflineModel")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'AttendanceOfflineModel' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_AttendanceOfflineModel");
        final long columnCount = table.getColumnCount();
        // Worked cases: 9 columns always throws; 10 passes this step; 12 throws when
        // allowExtraColumns is false, and only logs at debug level when it is true. In that last
        // case the ten named fields must still be found among the twelve columns.
        if (columnCount != 10) {
            if (columnCount < 10) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 10 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 10 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 10 but was " + columnCount);
            }
        }
        // Maps every column name to its type, extra columns included, so each field below is
        // checked by name regardless of its position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability tests below address columns
        // through its indices.
        final AttendanceOfflineModelColumnInfo columnInfo = new AttendanceOfflineModelColumnInfo(sharedRealm.getPath(), table);

        // A table with any primary key is rejected, and the message names the key column found.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // EmpID must exist, be INTEGER and be non-nullable, because the int accessors cannot
        // represent null. A nullable column fails even if no row actually holds null.
        if (!columnTypes.containsKey("EmpID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'EmpID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("EmpID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'EmpID' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.EmpIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'EmpID' does support null values in the existing Realm file. Use corresponding boxed type for field 'EmpID' or migrate using RealmObjectSchema.setNullable().");
        }

        // CmpID goes through the same three checks as EmpID: present, INTEGER, not nullable.
        if (!columnTypes.containsKey("CmpID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'CmpID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("CmpID") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'CmpID' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.CmpIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'CmpID' does support null values in the existing Realm file. Use corresponding boxed type for field 'CmpID' or migrate using RealmObjectSchema.setNullable().");
        }

        // Each string field must exist, be STRING and be nullable. A non-nullable column is
        // rejected because the setters and JSON readers in this class may write null to it.
        if (!columnTypes.containsKey("IOFlage")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'IOFlage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("IOFlage") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'IOFlage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.IOFlageIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'IOFlage' is required. Either set @Required to field 'IOFlage' or migrate using RealmObjectSchema.setNullable().");
        }

        // Same three string checks for Reason: present, STRING, nullable.
        if (!columnTypes.containsKey("Reason")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'Reason' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("Reason") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'Reason' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.ReasonIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'Reason' is required. Either set @Required to field 'Reason' or migrate using RealmObjectSchema.setNullable().");
        }

        // Same three string checks for IMEINO.
        if (!columnTypes.containsKey("IMEINO")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'IMEINO' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("IMEINO") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'IMEINO' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.IMEINOIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'IMEINO' is required. Either set @Required to field 'IMEINO' or migrate using RealmObjectSchema.setNullable().");
        }

        // Same three string checks for Latitude; the column must be STRING even though it holds a
        // coordinate.
        if (!columnTypes.containsKey("Latitude")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'Latitude' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("Latitude") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'Latitude' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.LatitudeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'Latitude' is required. Either set @Required to field 'Latitude' or migrate using RealmObjectSchema.setNullable().");
        }

        // Same three string checks for Longitude, also required to be STRING.
        if (!columnTypes.containsKey("Longitude")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'Longitude' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("Longitude") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'Longitude' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.LongitudeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'Longitude' is required. Either set @Required to field 'Longitude' or migrate using RealmObjectSchema.setNullable().");
        }

        // Same three string checks for Address.
        if (!columnTypes.containsKey("Address")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'Address' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("Address") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'Address' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.AddressIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'Address' is required. Either set @Required to field 'Address' or migrate using RealmObjectSchema.setNullable().");
        }

        // Same three string checks for ImageName.
        if (!columnTypes.containsKey("ImageName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ImageName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ImageName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'ImageName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.ImageNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ImageName' is required. Either set @Required to field 'ImageName' or migrate using RealmObjectSchema.setNullable().");
        }

        // ForDate must be a nullable STRING column; a date-typed column fails the type check here.
        if (!columnTypes.containsKey("ForDate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ForDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ForDate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'ForDate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.ForDateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ForDate' is required. Either set @Required to field 'ForDate' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reached only after all ten fields pass, so every index in the result points at a column
        // of the expected type and nullability.
        return columnInfo;
    }

    /**
     * Returns the same shared unmodifiable list on every call.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates one new managed object in realm, then copies over each of the ten keys that json
     * contains. Absent keys leave the new row's cells as created, and keys outside the ten are
     * ignored. A JSON null for EmpID or CmpID throws IllegalArgumentException after the object
     * already exists, and the row created here is not removed by this method.
     */
    @SuppressWarnings("cast")
    public static AttendanceOfflineModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        AttendanceOfflineModel obj = realm.createObjectInternal(AttendanceOfflineModel.class, true, excludeFields);
        // Example: {"EmpID": 12} sets 12, while {"EmpID": null} throws. JSONObject.getInt also
        // accepts the string "12" and truncates 12.7 to 12, but "abc" makes it throw
        // JSONException.
        if (json.has("EmpID")) {
            if (json.isNull("EmpID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'EmpID' to null.");
            } else {
                ((AttendanceOfflineModelRealmProxyInterface) obj).realmSet$EmpID((int) json.getInt("EmpID"));
            }
        }
        // CmpID gets the same null rejection and int coercion as EmpID.
        if (json.has("CmpID")) {
            if (json.isNull("CmpID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'CmpID' to null.");
            } else {
                ((AttendanceOfflineModelRealmProxyInterface) obj).realmSet$CmpID((int) json.getInt("CmpID"));
            }
        }
        // String fields accept a JSON null and store null. Any other value goes through getString,
        // which turns a number such as 5 into the text "5".
        if (json.has("IOFlage")) {
            if (json.isNull("IOFlage")) {
                ((AttendanceOfflineModelRealmProxyInterface) obj).realmSet$IOFlage(null);
            } else {
                ((AttendanceOfflineModelRealmProxyInterface) obj).realmSet$IOFlage((String) json.getString("IOFlage"));
            }
        }
        if (json.has("Reason")) {
            if (json.isNull("Reason")) {
                ((AttendanceOfflineModelRealmProxyInterface) obj).realmSet$Reason(null);
            } else {
                ((AttendanceOfflineModelRealmProxyInterface) obj).realmSet$Reason((String) json.getString("Reason"));
            }
        }
        if (json.has("IMEINO")) {
            if (json.isNull("IMEINO")) {
                ((AttendanceOfflineModelRealmProxyInterface) obj).realmSet$IMEINO(null);
            } else {
                ((AttendanceOfflineModelRealmProxyInterface) obj).realmSet$IMEINO((String) json.getString("IMEINO"));
            }
        }
        // Latitude is read with getString, so a numeric JSON value such as 22.57 is stored as the
        // text "22.57".
        if (json.has("Latitude")) {
            if (json.isNull("Latitude")) {
                ((AttendanceOfflineModelRealmProxyInterface) obj).realmSet$Latitude(null);
            } else {
                ((AttendanceOfflineModelRealmProxyInterface) obj).realmSet$Latitude((String) json.getString("Latitude"));
            }
        }
        if (json.has("Longitude")) {
            if (json.isNull("Longitude")) {
                ((AttendanceOfflineModelRealmProxyInterface) obj).realmSet$Longitude(null);
            } else {
                ((AttendanceOfflineModelRealmProxyInterface) obj).realmSet$Longitude((String) json.getString("Longitude"));
            }
        }
        if (json.has("Address")) {
            if (json.isNull("Address")) {
                ((AttendanceOfflineModelRealmProxyInterface) obj).realmSet$Address(null);
            } else {
                ((AttendanceOfflineModelRealmProxyInterface) obj).realmSet$Address((String) json.getString("Address"));
            }
        }
        if (json.has("ImageName")) {
            if (json.isNull("ImageName")) {
                ((AttendanceOfflineModelRealmProxyInterface) obj).realmSet$ImageName(null);
            } else {
                ((AttendanceOfflineModelRealmProxyInterface) obj).realmSet$ImageName((String) json.getString("ImageName"));
            }
        }
        // ForDate is stored exactly as the JSON text gives it; no date parsing happens here.
        if (json.has("ForDate")) {
            if (json.isNull("ForDate")) {
                ((AttendanceOfflineModelRealmProxyInterface) obj).realmSet$ForDate(null);
            } else {
                ((AttendanceOfflineModelRealmProxyInterface) obj).realmSet$ForDate((String) json.getString("ForDate"));
            }
        }
        // Returns the managed object created at the start, now filled with every key that was
        // present.
        return obj;
    }

    /**
     * Parses one JSON object from reader into a new unmanaged AttendanceOfflineModel, then copies
     * it into realm. Unlike the JSONObject path, nothing is written to the Realm until the whole
     * object has been read. Keys match by exact, case-sensitive name, unknown keys are skipped,
     * and a repeated key overwrites the earlier value. A null for EmpID or CmpID throws before
     * copyToRealm, leaving the Realm unchanged and the reader just past that null.
     */
    @SuppressWarnings("cast")
    public static AttendanceOfflineModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        AttendanceOfflineModel obj = new AttendanceOfflineModel();
        // beginObject requires the next token to start an object; anything else, such as an array,
        // makes JsonReader throw.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("EmpID")) {
                // The null token is consumed with skipValue before throwing, so the reader is left
                // after this value rather than on it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'EmpID' to null.");
                } else {
                    ((AttendanceOfflineModelRealmProxyInterface) obj).realmSet$EmpID((int) reader.nextInt());
                }
            } else if (name.equals("CmpID")) {
                // Same handling for CmpID: a null is consumed and rejected, and any other value
                // must be readable by nextInt.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'CmpID' to null.");
                } else {
                    ((AttendanceOfflineModelRealmProxyInterface) obj).realmSet$CmpID((int) reader.nextInt());
                }
            } else if (name.equals("IOFlage")) {
                // For string fields a null token is consumed and stored as null. nextString also
                // accepts a number token and returns its text form.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AttendanceOfflineModelRealmProxyInterface) obj).realmSet$IOFlage((String) null);
                } else {
                    ((AttendanceOfflineModelRealmProxyInterface) obj).realmSet$IOFlage((String) reader.nextString());
                }
            } else if (name.equals("Reason")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AttendanceOfflineModelRealmProxyInterface) obj).realmSet$Reason((String) null);
                } else {
                    ((AttendanceOfflineModelRealmProxyInterface) obj).realmSet$Reason((String) reader.nextString());
                }
            } else if (name.equals("IMEINO")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AttendanceOfflineModelRealmProxyInterface) obj).realmSet$IMEINO((String) null);
                } else {
                    ((AttendanceOfflineModelRealmProxyInterface) obj).realmSet$IMEINO((String) reader.nextString());
                }
            } else if (name.equals("Latitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AttendanceOfflineModelRealmProxyInterface) obj).realmSet$Latitude((String) null);
                } else {
                    ((AttendanceOfflineModelRealmProxyInterface) obj).realmSet$Latitude((String) reader.nextString());
                }
            } else if (name.equals("Longitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AttendanceOfflineModelRealmProxyInterface) obj).realmSet$Longitude((String) null);
                } else {
                    ((AttendanceOfflineModelRealmProxyInterface) obj).realmSet$Longitude((String) reader.nextString());
                }
            } else if (name.equals("Address")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AttendanceOfflineModelRealmProxyInterface) obj).realmSet$Address((String) null);
                } else {
                    ((AttendanceOfflineModelRealmProxyInterface) obj).realmSet$Address((String) reader.nextString());
                }
            } else if (name.equals("ImageName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AttendanceOfflineModelRealmProxyInterface) obj).realmSet$ImageName((String) null);
                } else {
                    ((AttendanceOfflineModelRealmProxyInterface) obj).realmSet$ImageName((String) reader.nextString());
                }
            } else if (name.equals("ForDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AttendanceOfflineModelRealmProxyInterface) obj).realmSet$ForDate((String) null);
                } else {
                    ((AttendanceOfflineModelRealmProxyInterface) obj).realmSet$ForDate((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested objects and
                // arrays included, so extra fields do not break parsing.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace after the loop, leaving the reader ready for the
        // caller's next token.
        reader.endObject();
        // copyToRealm makes the managed counterpart of the filled object; that managed object is
        // returned, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns object itself when it is already managed by a Realm at the same path, after refusing
     * objects whose Realm belongs to another thread. Otherwise it returns a copy already made for
     * this object during the current operation, or makes one through copy. An object managed by a
     * different Realm file on the same thread is copied, not returned.
     */
    public static AttendanceOfflineModel copyOrUpdate(Realm realm, AttendanceOfflineModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = objProxy.realmGet$proxyState().getRealm$realm();
                // Checked before the path comparison, so an object from the same file but another
                // thread throws instead of being returned.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        // cache maps source objects to copies already made in this operation, so copying one
        // source twice yields one managed row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AttendanceOfflineModel) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row and fills all ten fields from newObject through the interface
     * getters, so the source may be unmanaged or managed by another Realm. A cache hit returns the
     * earlier copy without touching the table.
     */
    public static AttendanceOfflineModel copy(Realm realm, AttendanceOfflineModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AttendanceOfflineModel) cachedRealmObject;
        } else {
            AttendanceOfflineModel realmObject = realm.createObjectInternal(AttendanceOfflineModel.class, false, Collections.<String>emptyList());
            // The copy is cached before its fields are filled, so any lookup of newObject during
            // the copy finds this object instead of making a second row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((AttendanceOfflineModelRealmProxyInterface) realmObject).realmSet$EmpID(((AttendanceOfflineModelRealmProxyInterface) newObject).realmGet$EmpID());
            ((AttendanceOfflineModelRealmProxyInterface) realmObject).realmSet$CmpID(((AttendanceOfflineModelRealmProxyInterface) newObject).realmGet$CmpID());
            ((AttendanceOfflineModelRealmProxyInterface) realmObject).realmSet$IOFlage(((AttendanceOfflineModelRealmProxyInterface) newObject).realmGet$IOFlage());
            ((AttendanceOfflineModelRealmProxyInterface) realmObject).realmSet$Reason(((AttendanceOfflineModelRealmProxyInterface) newObject).realmGet$Reason());
            ((AttendanceOfflineModelRealmProxyInterface) realmObject).realmSet$IMEINO(((AttendanceOfflineModelRealmProxyInterface) newObject).realmGet$IMEINO());
            ((AttendanceOfflineModelRealmProxyInterface) realmObject).realmSet$Latitude(((AttendanceOfflineModelRealmProxyInterface) newObject).realmGet$Latitude());
            ((AttendanceOfflineModelRealmProxyInterface) realmObject).realmSet$Longitude(((AttendanceOfflineModelRealmProxyInterface) newObject).realmGet$Longitude());
            ((AttendanceOfflineModelRealmProxyInterface) realmObject).realmSet$Address(((AttendanceOfflineModelRealmProxyInterface) newObject).realmGet$Address());
            ((AttendanceOfflineModelRealmProxyInterface) realmObject).realmSet$ImageName(((AttendanceOfflineModelRealmProxyInterface) newObject).realmGet$ImageName());
            ((AttendanceOfflineModelRealmProxyInterface) realmObject).realmSet$ForDate(((AttendanceOfflineModelRealmProxyInterface) newObject).realmGet$ForDate());
            return realmObject;
        }
    }

    /**
     * Writes object as a new row through native table calls, without creating a proxy, and returns
     * the row index. An object already managed by a Realm at this same path is not inserted again;
     * its existing row index is returned. Null string fields are skipped rather than written,
     * leaving those cells as the empty row had them. This single-object form does not consult
     * cache first, so two calls for one unmanaged object add two rows.
     */
    public static long insert(Realm realm, AttendanceOfflineModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(AttendanceOfflineModel.class);
        // The native pointer and column info are fetched once so each cell write below goes
        // straight to the table by index.
        long tableNativePtr = table.getNativeTablePointer();
        AttendanceOfflineModelColumnInfo columnInfo = (AttendanceOfflineModelColumnInfo) realm.schema.getColumnInfo(AttendanceOfflineModel.class);
        // One empty row is appended and its index recorded in cache before any cell is set; every
        // write below targets that index.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.EmpIDIndex, rowIndex, ((AttendanceOfflineModelRealmProxyInterface) object).realmGet$EmpID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.CmpIDIndex, rowIndex, ((AttendanceOfflineModelRealmProxyInterface) object).realmGet$CmpID(), false);
        String realmGet$IOFlage = ((AttendanceOfflineModelRealmProxyInterface) object).realmGet$IOFlage();
        // Null strings are not written at all here, unlike insertOrUpdate, which writes them
        // explicitly as null.
        if (realmGet$IOFlage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IOFlageIndex, rowIndex, realmGet$IOFlage, false);
        }
        String realmGet$Reason = ((AttendanceOfflineModelRealmProxyInterface) object).realmGet$Reason();
        if (realmGet$Reason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ReasonIndex, rowIndex, realmGet$Reason, false);
        }
        String realmGet$IMEINO = ((AttendanceOfflineModelRealmProxyInterface) object).realmGet$IMEINO();
        if (realmGet$IMEINO != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IMEINOIndex, rowIndex, realmGet$IMEINO, false);
        }
        String realmGet$Latitude = ((AttendanceOfflineModelRealmProxyInterface) object).realmGet$Latitude();
        if (realmGet$Latitude != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LatitudeIndex, rowIndex, realmGet$Latitude, false);
        }
        String realmGet$Longitude = ((AttendanceOfflineModelRealmProxyInterface) object).realmGet$Longitude();
        if (realmGet$Longitude != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LongitudeIndex, rowIndex, realmGet$Longitude, false);
        }
        String realmGet$Address = ((AttendanceOfflineModelRealmProxyInterface) object).realmGet$Address();
        if (realmGet$Address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AddressIndex, rowIndex, realmGet$Address, false);
        }
        String realmGet$ImageName = ((AttendanceOfflineModelRealmProxyInterface) object).realmGet$ImageName();
        if (realmGet$ImageName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ImageNameIndex, rowIndex, realmGet$ImageName, false);
        }
        String realmGet$ForDate = ((AttendanceOfflineModelRealmProxyInterface) object).realmGet$ForDate();
        if (realmGet$ForDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ForDateIndex, rowIndex, realmGet$ForDate, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, native pointer and column info are fetched once and reused
     * for every object. Objects already in cache are skipped, and objects already managed at this
     * Realm path are only recorded with their existing row index. Example: iterating a, b, a, all
     * unmanaged, with an empty cache adds two rows, because the second a is found in cache. A
     * non-AttendanceOfflineModel element fails the cast with ClassCastException, and rows added
     * before it stay.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AttendanceOfflineModel.class);
        long tableNativePtr = table.getNativeTablePointer();
        AttendanceOfflineModelColumnInfo columnInfo = (AttendanceOfflineModelColumnInfo) realm.schema.getColumnInfo(AttendanceOfflineModel.class);
        AttendanceOfflineModel object = null;
        while (objects.hasNext()) {
            object = (AttendanceOfflineModel) objects.next();
            // The cache check also covers objects put there by earlier calls that share the same
            // map, not only repeats within this iterator.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.EmpIDIndex, rowIndex, ((AttendanceOfflineModelRealmProxyInterface) object).realmGet$EmpID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.CmpIDIndex, rowIndex, ((AttendanceOfflineModelRealmProxyInterface) object).realmGet$CmpID(), false);
                String realmGet$IOFlage = ((AttendanceOfflineModelRealmProxyInterface) object).realmGet$IOFlage();
                if (realmGet$IOFlage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.IOFlageIndex, rowIndex, realmGet$IOFlage, false);
                }
                String realmGet$Reason = ((AttendanceOfflineModelRealmProxyInterface) object).realmGet$Reason();
                if (realmGet$Reason != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ReasonIndex, rowIndex, realmGet$Reason, false);
                }
                String realmGet$IMEINO = ((AttendanceOfflineModelRealmProxyInterface) object).realmGet$IMEINO();
                if (realmGet$IMEINO != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.IMEINOIndex, rowIndex, realmGet$IMEINO, false);
                }
                String realmGet$Latitude = ((AttendanceOfflineModelRealmProxyInterface) object).realmGet$Latitude();
                if (realmGet$Latitude != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LatitudeIndex, rowIndex, realmGet$Latitude, false);
                }
                String realmGet$Longitude = ((AttendanceOfflineModelRealmProxyInterface) object).realmGet$Longitude();
                if (realmGet$Longitude != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LongitudeIndex, rowIndex, realmGet$Longitude, false);
                }
                String realmGet$Address = ((AttendanceOfflineModelRealmProxyInterface) object).realmGet$Address();
                if (realmGet$Address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AddressIndex, rowIndex, realmGet$Address, false);
                }
                String realmGet$ImageName = ((AttendanceOfflineModelRealmProxyInterface) object).realmGet$ImageName();
                if (realmGet$ImageName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ImageNameIndex, rowIndex, realmGet$ImageName, false);
                }
                String realmGet$ForDate = ((AttendanceOfflineModelRealmProxyInterface) object).realmGet$ForDate();
                if (realmGet$ForDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ForDateIndex, rowIndex, realmGet$ForDate, false);
                }
            }
        }
    }

    /**
     * Same steps as insert for one object, including appending a new row on every call. The one
     * difference is that a null string field is written explicitly as null via nativeSetNull
     * instead of being skipped. No existing row is looked up to update, since validateTable
     * ensures this class has no primary key to match on.
     */
    public static long insertOrUpdate(Realm realm, AttendanceOfflineModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(AttendanceOfflineModel.class);
        long tableNativePtr = table.getNativeTablePointer();
        AttendanceOfflineModelColumnInfo columnInfo = (AttendanceOfflineModelColumnInfo) realm.schema.getColumnInfo(AttendanceOfflineModel.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.EmpIDIndex, rowIndex, ((AttendanceOfflineModelRealmProxyInterface) object).realmGet$EmpID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.CmpIDIndex, rowIndex, ((AttendanceOfflineModelRealmProxyInterface) object).realmGet$CmpID(), false);
        String realmGet$IOFlage = ((AttendanceOfflineModelRealmProxyInterface) object).realmGet$IOFlage();
        if (realmGet$IOFlage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IOFlageIndex, rowIndex, realmGet$IOFlage, false);
        } else {
            // Explicit null write, so the cell is null whatever the empty row held; the insert
            // methods leave this cell alone.
            Table.nativeSetNull(tableNativePtr, columnInfo.IOFlageIndex, rowIndex, false);
        }
        String realmGet$Reason = ((AttendanceOfflineModelRealmProxyInterface) object).realmGet$Reason();
        if (realmGet$Reason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ReasonIndex, rowIndex, realmGet$Reason, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ReasonIndex, rowIndex, false);
        }
        String realmGet$IMEINO = ((AttendanceOfflineModelRealmProxyInterface) object).realmGet$IMEINO();
        if (realmGet$IMEINO != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IMEINOIndex, rowIndex, realmGet$IMEINO, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.IMEINOIndex, rowIndex, false);
        }
        String realmGet$Latitude = ((AttendanceOfflineModelRealmProxyInterface) object).realmGet$Latitude();
        if (realmGet$Latitude != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LatitudeIndex, rowIndex, realmGet$Latitude, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LatitudeIndex, rowIndex, false);
        }
        String realmGet$Longitude = ((AttendanceOfflineModelRealmProxyInterface) object).realmGet$Longitude();
        if (realmGet$Longitude != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LongitudeIndex, rowIndex, realmGet$Longitude, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LongitudeIndex, rowIndex, false);
        }
        String realmGet$Address = ((AttendanceOfflineModelRealmProxyInterface) object).realmGet$Address();
        if (realmGet$Address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AddressIndex, rowIndex, realmGet$Address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AddressIndex, rowIndex, false);
        }
        String realmGet$ImageName = ((AttendanceOfflineModelRealmProxyInterface) object).realmGet$ImageName();
        if (realmGet$ImageName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ImageNameIndex, rowIndex, realmGet$ImageName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ImageNameIndex, rowIndex, false);
        }
        String realmGet$ForDate = ((AttendanceOfflineModelRealmProxyInterface) object).realmGet$ForDate();
        if (realmGet$ForDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ForDateIndex, rowIndex, realmGet$ForDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ForDateIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: it shares insert's iterator loop, cache skipping and same-Realm
     * shortcut, and appends a new row per uncached object. Like the single-object insertOrUpdate,
     * it writes null string fields explicitly with nativeSetNull.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AttendanceOfflineModel.class);
        long tableNativePtr = table.getNativeTablePointer();
        AttendanceOfflineModelColumnInfo columnInfo = (AttendanceOfflineModelColumnInfo) realm.schema.getColumnInfo(AttendanceOfflineModel.class);
        AttendanceOfflineModel object = null;
        while (objects.hasNext()) {
            object = (AttendanceOfflineModel) objects.next();
            // Objects already in cache, from this iterator or an earlier call sharing the map, are
            // neither inserted nor re-recorded.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.EmpIDIndex, rowIndex, ((AttendanceOfflineModelRealmProxyInterface) object).realmGet$EmpID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.CmpIDIndex, rowIndex, ((AttendanceOfflineModelRealmProxyInterface) object).realmGet$CmpID(), false);
                String realmGet$IOFlage = ((AttendanceOfflineModelRealmProxyInterface) object).realmGet$IOFlage();
                if (realmGet$IOFlage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.IOFlageIndex, rowIndex, realmGet$IOFlage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.IOFlageIndex, rowIndex, false);
                }
                String realmGet$Reason = ((AttendanceOfflineModelRealmProxyInterface) object).realmGet$Reason();
                if (realmGet$Reason != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ReasonIndex, rowIndex, realmGet$Reason, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ReasonIndex, rowIndex, false);
                }
                String realmGet$IMEINO = ((AttendanceOfflineModelRealmProxyInterface) object).realmGet$IMEINO();
                if (realmGet$IMEINO != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.IMEINOIndex, rowIndex, realmGet$IMEINO, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.IMEINOIndex, rowIndex, false);
                }
                String realmGet$Latitude = ((AttendanceOfflineModelRealmProxyInterface) object).realmGet$Latitude();
                if (realmGet$Latitude != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LatitudeIndex, rowIndex, realmGet$Latitude, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.LatitudeIndex, rowIndex, false);
                }
                String realmGet$Longitude = ((AttendanceOfflineModelRealmProxyInterface) object).realmGet$Longitude();
                if (realmGet$Longitude != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LongitudeIndex, rowIndex, realmGet$Longitude, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.LongitudeIndex, rowIndex, false);
                }
                String realmGet$Address = ((AttendanceOfflineModelRealmProxyInterface) object).realmGet$Address();
                if (realmGet$Address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AddressIndex, rowIndex, realmGet$Address, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.AddressIndex, rowIndex, false);
                }
                String realmGet$ImageName = ((AttendanceOfflineModelRealmProxyInterface) object).realmGet$ImageName();
                if (realmGet$ImageName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ImageNameIndex, rowIndex, realmGet$ImageName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ImageNameIndex, rowIndex, false);
                }
                String realmGet$ForDate = ((AttendanceOfflineModelRealmProxyInterface) object).realmGet$ForDate();
                if (realmGet$ForDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ForDateIndex, rowIndex, realmGet$ForDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ForDateIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged AttendanceOfflineModel holding plain copies of realmObject's ten field
     * values. It returns null when realmObject is null or currentDepth exceeds maxDepth; for
     * example, maxDepth 0 copies at depth 0 and returns null at depth 1. cache keeps one copy per
     * source object. Reached again at the same or a deeper level, that copy is returned as is;
     * reached at a shallower level, the same copy is refilled.
     */
    public static AttendanceOfflineModel createDetachedCopy(AttendanceOfflineModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AttendanceOfflineModel unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (AttendanceOfflineModel)cachedObject.object;
            } else {
                unmanagedObject = (AttendanceOfflineModel)cachedObject.object;
                // Lowering minDepth records the shallowest depth seen, so a later visit at that
                // depth or deeper reuses this copy. Example: cached at depth 2 and now reached at
                // depth 1, minDepth becomes 1 and all fields are copied again.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new AttendanceOfflineModel();
            // A new copy is cached with the current depth before its fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((AttendanceOfflineModelRealmProxyInterface) unmanagedObject).realmSet$EmpID(((AttendanceOfflineModelRealmProxyInterface) realmObject).realmGet$EmpID());
        ((AttendanceOfflineModelRealmProxyInterface) unmanagedObject).realmSet$CmpID(((AttendanceOfflineModelRealmProxyInterface) realmObject).realmGet$CmpID());
        ((AttendanceOfflineModelRealmProxyInterface) unmanagedObject).realmSet$IOFlage(((AttendanceOfflineModelRealmProxyInterface) realmObject).realmGet$IOFlage());
        ((AttendanceOfflineModelRealmProxyInterface) unmanagedObject).realmSet$Reason(((AttendanceOfflineModelRealmProxyInterface) realmObject).realmGet$Reason());
        ((AttendanceOfflineModelRealmProxyInterface) unmanagedObject).realmSet$IMEINO(((AttendanceOfflineModelRealmProxyInterface) realmObject).realmGet$IMEINO());
        ((AttendanceOfflineModelRealmProxyInterface) unmanagedObject).realmSet$Latitude(((AttendanceOfflineModelRealmProxyInterface) realmObject).realmGet$Latitude());
        ((AttendanceOfflineModelRealmProxyInterface) unmanagedObject).realmSet$Longitude(((AttendanceOfflineModelRealmProxyInterface) realmObject).realmGet$Longitude());
        ((AttendanceOfflineModelRealmProxyInterface) unmanagedObject).realmSet$Address(((AttendanceOfflineModelRealmProxyInterface) realmObject).realmGet$Address());
        ((AttendanceOfflineModelRealmProxyInterface) unmanagedObject).realmSet$ImageName(((AttendanceOfflineModelRealmProxyInterface) realmObject).realmGet$ImageName());
        ((AttendanceOfflineModelRealmProxyInterface) unmanagedObject).realmSet$ForDate(((AttendanceOfflineModelRealmProxyInterface) realmObject).realmGet$ForDate());
        // Returns the cached or new unmanaged copy, now holding all ten values read from the
        // managed row.
        return unmanagedObject;
    }

    /**
     * Renders the object as AttendanceOfflineModel = [{EmpID:7},{CmpID:3},{IOFlage:null},...] in
     * field order, with each null string shown as the text null. An invalid object gives "Invalid
     * object" instead of reaching the getters, which would fail their validity check.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AttendanceOfflineModel = [");
        stringBuilder.append("{EmpID:");
        stringBuilder.append(realmGet$EmpID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CmpID:");
        stringBuilder.append(realmGet$CmpID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IOFlage:");
        // Each string getter is called twice, once for the null test and once for the value; both
        // calls read the current row.
        stringBuilder.append(realmGet$IOFlage() != null ? realmGet$IOFlage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Reason:");
        stringBuilder.append(realmGet$Reason() != null ? realmGet$Reason() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IMEINO:");
        stringBuilder.append(realmGet$IMEINO() != null ? realmGet$IMEINO() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Latitude:");
        stringBuilder.append(realmGet$Latitude() != null ? realmGet$Latitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Longitude:");
        stringBuilder.append(realmGet$Longitude() != null ? realmGet$Longitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Address:");
        stringBuilder.append(realmGet$Address() != null ? realmGet$Address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ImageName:");
        stringBuilder.append(realmGet$ImageName() != null ? realmGet$ImageName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ForDate:");
        stringBuilder.append(realmGet$ForDate() != null ? realmGet$ForDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this proxy's state so static helpers such as copyOrUpdate and insert can reach its
     * Realm and row through the RealmObjectProxy interface.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the same three values equals compares: Realm path, table name and row index, so field
     * contents never affect the result. It reads them through proxyState without calling
     * checkIfValid first.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starting at 17, each part is folded in as 31 * result + part, with a null path or table
        // name contributing 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded to int by XOR-ing its high and low halves: index 5
        // contributes 5, and index 4294967299 contributes 4294967299 ^ 1, whose low 32 bits are 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when both are exactly this class and point at the same row index
     * of the same table, in Realms at the same path. Two rows with identical field values are
     * still unequal. A null path or table name matches only another null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares getClass rather than using instanceof, so an unmanaged AttendanceOfflineModel
        // is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        AttendanceOfflineModelRealmProxy aAttendanceOfflineModel = (AttendanceOfflineModelRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aAttendanceOfflineModel.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAttendanceOfflineModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aAttendanceOfflineModel.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the internal table name that initTable and validateTable also use as string
     * literals; all three must stay in step if the class is renamed.
     */
    public static String getTableName() {
        return "class_AttendanceOfflineModel";
    }

}
