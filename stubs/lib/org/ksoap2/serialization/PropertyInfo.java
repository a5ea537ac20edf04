// Stand-in for ksoap2-android's PropertyInfo: one named value of a SoapObject.
package org.ksoap2.serialization;

public class PropertyInfo {

    private String name;
    private Object value;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    /** The wire type follows the value's own class (String, Integer, ...), so this is not kept. */
    public void setType(Object type) {
    }
}
