package app.util;

public abstract class CodeTables {

    // Characters beyond the table range map to 0.
    public final static byte lookupByte(char index) {
        // The bound is exclusive, so '~' itself also maps to 0.
        return index < '~' ? ProductHistoryMapper.byteTable[index] : 0;
    }

    // Indices beyond the table range map to '\0'.
    public final static char lookupChar(int index) {
        return index < 117 ? ProductHistoryMapper.charTable[index] : 0;
    }
}
