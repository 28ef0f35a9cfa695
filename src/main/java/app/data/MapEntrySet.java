/*
 * Presents the fields of a FieldMap's target as a set of name-to-value entries. Iteration is
 * handed to FieldEntryIterator, while size, clear and isEmpty each walk every name in the owner's
 * schema and read or write that field on the target through the schema.
 */
package app.data;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapEntrySet extends AbstractSet<Map.Entry<String, Object>> {
    public final FieldMap owner;

    public MapEntrySet(FieldMap dynamicMessage) {
        this.owner = dynamicMessage;
    }

    @Override
    public final Iterator<Map.Entry<String, Object>> iterator() {
        return new FieldEntryIterator(owner);
    }

    @Override
    public final int size() {
        int size = 0;
        for (String fieldName : owner.schema.fieldNames) {
            // Only non-null values count, so a target with no fields set has size 0 even though
            // its schema lists names.
            if (owner.schema.field(fieldName).get(owner.target) != null) {
                size++;
            }
        }
        return size;
    }

    @Override
    public final void clear() {
        for (String fieldName : owner.schema.fieldNames) {
            // Clearing nulls every schema field, after which isEmpty returns true.
            owner.schema.field(fieldName).set(owner.target, null);
        }
    }

    @Override
    public final boolean isEmpty() {
        for (String fieldName : owner.schema.fieldNames) {
            if (owner.schema.field(fieldName).get(owner.target) != null) {
                return false;
            }
        }
        return true;
    }
}
