package unnamed;

/** Produces a hash using Murmur2. */
public class StringHasher
{
    /** Returns the hash of a string */
    public static final int hash(String str)
    {
        // Uses Murmur2Hash's fixed seed, so equal strings always give equal values.
        return Murmur2Hash.hash(str);
    }
}
