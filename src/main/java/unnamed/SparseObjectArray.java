/*
 * A sorted map from int keys to objects, stored as two parallel arrays: keys in ascending order,
 * values at the same indices, and size counting used slots including deleted ones. Removing an
 * entry only stores the DELETED marker and sets needsGc. The index-based accessors and size
 * compact the arrays first, while get and put search the arrays as they stand and treat DELETED as
 * absent. put can reuse a DELETED slot at the insertion point without shifting anything.
 */
package unnamed;

/**
 * Maps integers to Objects. Unlike a normal array of Objects,
 * there can be gaps in the indices.
 *
 * <p>The mappings are kept in arrays sorted by key, using a binary search to find keys.
 * Removed entries are marked as deleted and compacted later in a single
 * garbage collection step, done when the arrays need to grow or when the size,
 * keys or values are retrieved by index.</p>
 *
 * <p>It is possible to iterate over the items in this container using
 * {@link #keyAt(int)} and {@link #valueAt(int)}. Iterating over the keys using
 * <code>keyAt(int)</code> with ascending values of the index will return the
 * keys in ascending order, or the values corresponding to the keys in ascending
 * order in the case of <code>valueAt(int)</code>.</p>
 */
public class SparseObjectArray {
    /**
     * A private marker compared by identity, so no value a caller stores can be mistaken for it.
     */
    private static final Object DELETED = new Object();
    /**
     * True when at least one slot below size holds DELETED.
     */
    private boolean needsGc = false;
    private int[] keys;
    private Object[] values;
    private int size;

    /**
     * Creates a new SparseObjectArray containing no mappings.
     */
    public SparseObjectArray(int initialCapacity) {
        int n = idealCapacity(initialCapacity);
        keys = new int[n];
        values = new Object[n];
        size = 0;
    }

    /**
     * Creates a new SparseObjectArray containing no mappings.
     */
    public SparseObjectArray() {
        this(10);
    }

    /**
     * Gets the Object mapped from the specified key, or <code>null</code>
     * if no such mapping has been made.
     */
    public Object get(int key) {
        return get(key, null);
    }

    /**
     * Gets the Object mapped from the specified key, or the specified Object
     * if no such mapping has been made.
     */
    public Object get(int key, Object valueIfKeyNotFound) {
        int i = binarySearch(keys, 0, size, key);
        // A key that is found but marked DELETED returns the default, just like a missing key.
        return (i < 0 || values[i] == SparseObjectArray.DELETED) ? valueIfKeyNotFound : values[i];
    }

    /**
     * Removes the mapping from the specified key, if there was any.
     */
    public void remove(int key) {
        int i = binarySearch(keys, 0, size, key);
        if (i >= 0 && values[i] != DELETED) {
            values[i] = SparseObjectArray.DELETED;
            needsGc = true;
        }
    }

    /**
     * Removes the mapping from the specified key, if there was any.
     */
    public void delete(int key) {
        remove(key);
    }

    /**
     * Removes the mapping at the given index.
     */
    public void removeAt(int index) {
        // Does not compact the arrays, so indices taken from keyAt stay valid while entries are
        // removed during an iteration.
        if (values[index] != SparseObjectArray.DELETED) {
            values[index] = SparseObjectArray.DELETED;
            needsGc = true;
        }
    }

    /**
     * Live entries slide down in their existing order, so the keys stay sorted. For example, keys
     * [1,3,5] with 3 deleted become [1,5] with size 2.
     */
    private void gc() {
        int n = size;
        int o = 0;
        int[] keys = this.keys;
        Object[] values = this.values;
        for (int i = 0; i < n; i++) {
            Object val = values[i];
            if (val != DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                }
                o++;
            }
        }
        needsGc = false;
        size = o;
    }
    /**
     * Adds a mapping from the specified key to the specified value,
     * replacing the previous mapping from the specified key if there
     * was one.
     */
    public void put(int key, Object value) {
        int i = binarySearch(keys, 0, size, key);
        // An existing key is overwritten in place, even if its slot was marked DELETED.
        if (i >= 0) {
            values[i] = value;
        } else {
            // ~i gives the insertion point. For example, with keys [2,5,9], putting 7 makes the
            // search return ~2, so i becomes 2.
            i = ~i;
            // A DELETED slot at the insertion point can take the key directly: keys[i-1] is below
            // the new key and keys[i] is at or above it, so the order still holds.
            if (i < size && values[i] == SparseObjectArray.DELETED) {
                keys[i] = key;
                values[i] = value;
                return;
            }
            // Compaction is only tried when the arrays are full, so deleted slots are reclaimed
            // before the arrays grow. It moves entries, so the insertion point has to be found
            // again.
            if (needsGc && size >= keys.length) {
                gc();
                // Search again because indices may have changed.
                i = ~binarySearch(keys, 0, size, key);
            }
            if (size >= keys.length) {
                // For example, a full default array of 13 slots grows to idealCapacity(14), which
                // is 29.
                int n = idealCapacity(size + 1);
                int[] nkeys = new int[n];
                Object[] nvalues = new Object[n];
                System.arraycopy(keys, 0, nkeys, 0, keys.length);
                System.arraycopy(values, 0, nvalues, 0, values.length);
                keys = nkeys;
                values = nvalues;
            }
            // Shifts the tail right by one slot to open index i; this is skipped when inserting at
            // the end.
            if (size - i != 0) {
                System.arraycopy(keys, i, keys, i + 1, size - i);
                System.arraycopy(values, i, values, i + 1, size - i);
            }
            keys[i] = key;
            values[i] = value;
            size++;
        }
    }

    /**
     * Returns the number of key-value mappings that this SparseObjectArray
     * currently stores.
     */
    public int size() {
        // Compacting first means the count leaves out deleted entries.
        if (needsGc) {
            gc();
        }
        return size;
    }

    /**
     * Given an index in the range <code>0...size()-1</code>, returns
     * the key from the <code>index</code>th key-value mapping that this
     * SparseObjectArray stores.
     */
    public int keyAt(int index) {
        if (needsGc) {
            gc();
        }
        return keys[index];
    }

    /**
     * Given an index in the range <code>0...size()-1</code>, returns
     * the value from the <code>index</code>th key-value mapping that this
     * SparseObjectArray stores.
     */
    public Object valueAt(int index) {
        if (needsGc) {
            gc();
        }
        return values[index];
    }

    /**
     * Returns the index for which {@link #keyAt} would return the
     * specified key, or a negative number if the specified
     * key is not mapped.
     */
    public int indexOfKey(int key) {
        if (needsGc) {
            gc();
        }
        return binarySearch(keys, 0, size, key);
    }

    /**
     * Removes all key-value mappings from this SparseObjectArray.
     */
    public void clear() {
        // Values are set to null so the objects can be collected; the keys are left in place,
        // since a size of 0 hides them.
        int n = size;
        Object[] values = this.values;
        for (int i = 0; i < n; i++) {
            values[i] = null;
        }
        size = 0;
        needsGc = false;
    }

    /**
     * Keeps a[low] < key <= a[high], with low and high starting just outside the range. It returns
     * the key's index, or the bitwise complement of the insertion point, which is always negative.
     * For example, with [2,5,9] and key 5: guess 1 sets high to 1, guess 0 sets low to 0, and then
     * a[1]==5 gives 1.
     */
    private static int binarySearch(int[] a, int start, int len, int key) {
        int high = start + len, low = start - 1, guess;

        while (high - low > 1) {
            guess = (high + low) / 2;

            if (a[guess] < key)
                low = guess;
            else
                high = guess;
        }

        if (high == start + len)
            return ~(start + len);
        else if (a[high] == key)
            return high;
        else
            return ~high;
    }

    /**
     * Returns the smallest value of 2^i - 12 for i from 4 to 31 that is at least n, or n itself
     * when n is larger than all of them; for example, 40 gives 52.
     */
    static int roundUpCapacity(int n) {
        for (int i = 4; i < 32; i++)
            if (n <= (1 << i) - 12)
                return (1 << i) - 12;
        return n;
    }
    /**
     * Rounds the slot count so that n*4 fits a value from roundUpCapacity. For example, 10 gives
     * 52/4 = 13, which is the default capacity.
     */
    static int idealCapacity(int n) {
        return roundUpCapacity(n * 4) / 4;
    }
}
