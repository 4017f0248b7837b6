/*
 * Name/version pair with final fields that rejects nulls at construction and compares by value
 * with any LibraryVersionInfo.
 */
package app.libraries;

final class LibraryVersion extends LibraryVersionInfo {

    private final String libraryName;

    private final String version;

    LibraryVersion(
            final String libraryName,
            final String version) {
        // The name is checked first, so when both arguments are null the message is Null
        // libraryName.
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public String getVersion() {
        return this.version;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any LibraryVersionInfo and reads the other side through its getters, so it can
        // equal other implementations.
        if (o instanceof LibraryVersionInfo) {
            LibraryVersionInfo that = (LibraryVersionInfo) o;
            return this.libraryName.equals(that.getLibraryName()) && this.version.equals(that.getVersion());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // h starts at 1, and each field is mixed in by a multiply and then an XOR, with int
        // overflow wrapping. For the name "a" (hash 97) the first step gives 1000003 ^ 97 =
        // 999970.
        int h = 1;
        h *= 1000003;
        h ^= this.libraryName.hashCode();
        h *= 1000003;
        h ^= this.version.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Yields, for example, LibraryVersion{libraryName=core, version=1.0}.
        return "LibraryVersion{"
                + "libraryName=" + this.libraryName + ", "
                + "version=" + this.version
                + "}";
    }
}
