package unnamed;

/** 32-bit MurmurHash2. */
public final class Murmur2Hash
{
    /**
     * Computes the 32-bit MurmurHash2 of the first len bytes of input with the given seed.
     */
    public static int hash(byte input[], int len, int seed)
    {
        final int m = 0x5bd1e995;
        final int r = 24;

        // len is mixed into the start value; input must hold at least len bytes.
        int h1 = seed ^ len;
        int i = 0;

        // handle 4 bytes at a time
        int currentIndex = 0;
        for (i = 0; i < len / 4; i++)
        {
            currentIndex = 4 * i;

            // Bytes are read little-endian; & 0xFF undoes Java's sign extension of byte.
            int k1 = (input[currentIndex + 0] & 0xFF);
            k1 += (input[currentIndex + 1] & 0xFF) << 8;
            k1 += (input[currentIndex + 2] & 0xFF) << 16;
            k1 += (input[currentIndex + 3] & 0xFF) << 24;
            k1 *= m;
            k1 ^= k1 >>> r;
            k1 *= m;

            h1 *= m;
            h1 ^= k1;
        }

        // handle last 3, 2 or 1 bytes
        switch (len % 4)
        {
            // Cases fall through on purpose, so a 3-byte tail mixes all three bytes. len & ~3 is
            // where the tail starts: 7 gives 4.
            case 3:
                h1 ^= (input[(len & ~3) + 2] & 0xFF) << 16;
            case 2:
                h1 ^= (input[(len & ~3) + 1] & 0xFF) << 8;
            case 1:
                h1 ^= (input[len & ~3] & 0xFF);
                h1 *= m;
        }

        // Final mixing; >>> keeps the shifts unsigned.
        h1 ^= h1 >>> 13;
        h1 *= m;
        h1 ^= h1 >>> 15;

        return h1;
    }

    /** Does the hashing on bytes, with a hard-coded seed value. */
    public static int hash(byte input[], int len)
    {
        int hash = hash(input, len, 0x9747b28c);
        return hash;
    }

    /** Does the hashing on the bytes of a string. */
    public static int hash(String str)
    {
        // getBytes uses the platform default charset, so non-ASCII text can hash differently
        // across platforms.
        byte[] bytes = str.getBytes();
        return hash(bytes, bytes.length);
    }

    public Murmur2Hash()
    {

    }
}
