/*
 * Reads a table stored in a ByteBuffer whose first int at the table start is a signed distance
 * back to a vtable of shorts. init must run before offset; until then, or after init with null,
 * every non-negative offset returns 0.
 */
package app.codec;

import java.nio.ByteBuffer;

public class Table {
    public ByteBuffer byteBuffer;
    public int pos;
    public int tableStart;
    public int vtableLength;

    // Returns the vtable entry at the given offset, or 0 when it lies beyond the vtable
    public final int offset(int relativeOffset) {
        // getShort reads in the buffer's byte order and the short is sign-extended into the
        // result.
        return relativeOffset < this.vtableLength ? this.byteBuffer.getShort(this.pos + relativeOffset) : 0;
    }

    public final void init(int targetOffset, ByteBuffer buffer) {
        this.byteBuffer = buffer;
        if (buffer != null) {
            this.tableStart = targetOffset;
            // E.g. targetOffset 100 with the int 12 stored there places the vtable at 88, whose
            // first short is read as its length.
            this.pos = targetOffset - buffer.getInt(targetOffset);
            this.vtableLength = this.byteBuffer.getShort(this.pos);
            return;
        }
        this.tableStart = 0;
        this.pos = 0;
        this.vtableLength = 0;
    }

    public Table() {
        // The check is not synchronized.
        if (CodecUtil.sharedInstance == null) {
            CodecUtil.sharedInstance = new CodecUtil();
        }
    }
}
