/*
 * Keeps a pool of 64-bit state nodes, each read through its own per-bit shift table, and hands
 * them out by index or links them so one advance() call steps a whole chain. The static
 * initializer fills the single-bit mask table, loads the fixed pool through loadNodes(), marks the
 * whole pool as the sorted prefix and merge-sorts it by each node's top eight scrambled bits.
 * lookup() turns a context value into an index with the current static table; it returns an
 * existing node inside the sorted prefix and appends a new node otherwise, and reindex() later
 * folds appended nodes into the prefix. Every read goes through mixBits(), so hashing, equality,
 * ordering and advance() results all come from that routine.
 */
package me.frep.vulcan.spigot;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Each instance is one node: a 64-bit state read through the shift table it captured when it was
 * built, an XOR key applied on every step, and an optional link to a following node. The static
 * side owns the shared pool that lookup() indexes into, the sorting that fixes the order of that
 * pool, and the current table that new nodes capture.
 */
public class VulcanLongKey implements VulcanKey
{
    /**
     * Raw value that mixBits() scrambles on every read. advance() XORs the step input and the key
     * into it after reading, so hashCode(), equals() and precedes() all give different answers
     * once a node has been advanced. A node already sitting in the sorted pool does not move when
     * its state changes, so the pool order can stop matching precedes() until the next sort.
     */
    private long state;
    /**
     * Next node in a singly linked chain, or null at the tail. link() walks down to the tail
     * before setting it, and advance() forwards its input along it recursively, so the length of a
     * chain sets the recursion depth of both methods.
     */
    private VulcanKey next;
    /**
     * XORed into state together with the step input on every advance(). setKey() replaces it, and
     * the new value only affects steps taken after that call; it never touches the state directly.
     */
    private long key;
    /**
     * Table captured from the static shiftTable when this node was constructed. Later
     * reassignments of the static field do not reach it, so each node keeps the table that was
     * current when it was built, shared with every other node built while that same array was
     * current.
     */
    private int[] shifts;
    /**
     * Reference to the shared single-bit mask table, taken in the constructor and passed along to
     * mixBits() with each read.
     */
    private long[] masks;
    /**
     * Entry i holds only bit i, that is 1L << i; mixBits() tests each bit of its input against the
     * matching entry, so the table must have 64 entries before any node is read.
     */
    private static long[] bitMasks;
    /**
     * Current table. New nodes capture it in the constructor, and lookup() uses it directly to
     * turn a context value into an index, so replacing it changes both. It has package access, so
     * other classes in the package can read or replace it as well.
     */
    static int[] shiftTable;
    /**
     * Every node from loadNodes() and lookup(), in one list. After sortAll() the position of a
     * node in this list is the index that lookup() answers for, so any reorder changes which node
     * an index returns.
     */
    private static ArrayList nodes;
    /**
     * Collects each non-null side object given to attach(). Vector methods are synchronized, so
     * concurrent attach() calls can add without extra locking; nothing in this class reads the
     * collection back.
     */
    private static Vector attachments;
    /**
     * Length of the prefix of nodes that lookup() serves directly. It is set to the full list size
     * after loading and again in reindex(); nodes that lookup() appends lie past it until the next
     * reindex(), so lookup() never returns them by index before then.
     */
    private static int sortedCount;
    /**
     * Shared monitor handed out by getLock(). None of the methods here synchronize on it, and
     * lookup(), reindex() and initShiftTable() change the static list, count and table without
     * holding it.
     */
    private static Object lock;
    /**
     * Low bound of the bit slice lookup() takes. With the high bound 63 the slice is bits 52 to
     * 63, twelve bits, so every index lookup() computes lies in 0..4095.
     */
    private static int seedShift;
    /**
     * lookup() replaces the static table with a copy whenever the list size is a multiple of this
     * just before it appends. After a load of 1024 nodes, the first append happens at size 1024,
     * which is a multiple, so that append already triggers a copy; the next ones come at sizes
     * 1152 and 1280.
     */
    private static int splitSize;
    /**
     * Recursion cap for sortRange(). A call entered with depth 0 to 15 sorts both halves before
     * merging, while a call entered with depth 16 only merges. That only matters where ranges
     * still hold more than one element at that depth, which takes a list of more than 65536
     * entries.
     */
    private static int maxDepth;

    static {
        // initialize vars
        bitMasks = new long[64];

        // These values must be in place before sortAll() runs below. Static fields start at 0, so
        // if the sort ran first maxDepth would still be 0, no call would recurse, and the single
        // top-level merge would combine two unsorted halves into an unsorted list.
        seedShift = 52;
        // Used only by lookup(), which is reachable only once class initialization has finished.
        splitSize = 128;
        // Read by sortRange() on every call; with the list loaded here it is never the limiting
        // factor, since ten halvings already bring 1024 elements down to single entries.
        maxDepth = 17;

        // configure bit masks
        long mask = 1;
        // Fills all 64 masks by doubling. The final shift past bit 63 leaves mask at 0, but that
        // value is never stored.
        for (int i = 0; i < 64; i++) {
            // Stores 1L << i: entry 3 is 8, and entry 63 is Long.MIN_VALUE, the only negative
            // entry.
            bitMasks[i] = mask;
            mask <<= 1;
        }

        // Created once during class initialization and never reassigned by this class, so
        // getLock() returns the same object for the life of the class.
        VulcanLongKey.lock = new Object();
        // Starts empty; only attach() adds to it.
        VulcanLongKey.attachments = new Vector();

        // initialize node array
        nodes = new ArrayList();
        // Fills nodes and leaves shiftTable set to the final table of the loader. The nodes added
        // by the loader hold the earlier tables, while lookup(), wrap() and later constructors use
        // the final one.
        loadNodes();

        // finalize node array
        sortedCount = nodes.size();
        // Reorders the loaded nodes by their top eight scrambled bits. Indices that lookup()
        // computes therefore refer to positions in this sorted order, not to the order in which
        // the loader added the nodes.
        sortAll();
    }

    public static Object getLock() {
        // The same object for every call; callers share one monitor.
        return lock;
    }

    /**
     * Builds a two-node chain from the two values and records side. The enabled flag on the
     * manager is set from headState alone: headState 0 or negative disables it, any positive value
     * enables it. A null side is skipped, so attachments never gains a null through this path.
     */
    public static VulcanKey attach(long headState, long tailState, Object side) {
        VulcanKeyManager.setEnabled(headState > 0);

        // Both nodes come from wrap(), not lookup(), so they are never put into nodes and never
        // take part in sortAll() or index lookups. Each captures whatever shiftTable is current at
        // the time of this call.
        VulcanKey chain = VulcanKeyManager.chain(
                VulcanLongKey.wrap(headState),
                VulcanLongKey.wrap(tailState)
        );

        if (side != null) {
            attachments.add(side);
        }

        // Returns whatever chain() produced from the two wrapped nodes; side has no effect on it.
        return chain;
    }

    /**
     * Maps ctx to an index through the current static table and bitMasks: mixBits() keeps bits 52
     * to 63 of the scrambled ctx, giving 0..4095. An index below sortedCount returns the node at
     * that position; anything else builds a new node from ctx and appends it. Example: with 1024
     * nodes in the sorted prefix, index 300 returns nodes.get(300) and index 2000 appends a node.
     * A second call with the same ctx appends yet another node, because the first appended node
     * lies past sortedCount.
     */
    static VulcanKey lookup(long ctx) {
        // Uses the static table, not a node's own, so once initShiftTable() installs a different
        // table the same ctx can map to a different index. The cast to int loses nothing because
        // the slice is only twelve bits wide.
        int i = (int) mixBits(ctx, seedShift, 63, shiftTable, bitMasks);

        // The returned node is shared: advance() or setKey() by one caller changes what every
        // later caller of the same index receives.
        if (i < sortedCount) {
            return (VulcanKey) nodes.get(i);
        } else {
            // Tested against the size before this append. The copy has the same entries, so
            // scrambling does not change; only the array identity does, so nodes created on either
            // side of the boundary stop sharing one array through getShifts().
            if (nodes.size() % splitSize == 0) {
                // Only the static field is replaced; nodes already built keep the array they
                // captured.
                shiftTable = shiftTable.clone();
            }

            // create new node
            VulcanKey newNode = new VulcanLongKey(ctx);
            // Appended past sortedCount, so it is reachable only through this return value until
            // reindex() moves the boundary.
            nodes.add(newNode);

            return newNode;
        }
    }

    private static VulcanKey wrap(long ctx) {
        // Standalone node with the current table; it never enters nodes, so sorting and lookup()
        // never see it.
        return new VulcanLongKey(ctx);
    }

    /**
     * Brings every appended node into the sorted prefix, then sorts. sortedCount must be updated
     * before sortAll() for the new count to cover the appended tail. manager.dispose() runs only after
     * the list is already in its new order.
     */
    static void reindex(VulcanKeyManager manager) {
        // Example: 1024 loaded nodes plus 5 appended by lookup() gives 1029, so an index of 1028
        // now returns an existing node instead of creating a new one.
        sortedCount = nodes.size();
        // Appended nodes are merged among the loaded ones by their top scrambled bits, so an index
        // that returned a given node before this call can return a different node afterwards.
        sortAll();
        // Runs only if the sort finished, since it is the last step; an exception from the sort
        // leaves dispose() uncalled.
        manager.dispose();
    }

    /**
     * Sorts using the tables the existing nodes already hold, then installs a different table for
     * nodes created afterwards, and finally calls manager.reset(). If the table were swapped before
     * the sort, the sort result would not change, because each node reads its own captured table;
     * the swap only affects nodes built later.
     */
    static void initShiftTable(VulcanKeyManager manager) {
        // Also re-sorts appended nodes, but sortedCount is not changed here, so nodes past the old
        // boundary stay out of reach of lookup() even if the sort moves them forward, and nodes
        // pushed past the boundary drop out of reach.
        sortAll();

        // From here on lookup() derives its index with these entries and new nodes capture this
        // array, so a ctx seen before this call can land on a different index afterwards; nodes
        // built earlier keep the table they already hold.
        VulcanLongKey.shiftTable = new int[] {
                -18, -35, -38, -18, -2, -22, 2, -41,
                -27, -22, -10, -31, -14, -10, -5, -48,
                -22, -29, 18, 5, 10, 18, -10, 10,
                -38, -24, 14, 22, -1, 1, -31, 22,
                10, -17, -7, 27, 35, -7, 22, -12,
                38, 7, 31, -2, 7, 2, 29, -5,
                41, 24, 17, 12, 5, -2, -4, 2,
                -1, 1, 4, -1, 1, 31, 38, 48
        };

        // Runs once the table swap is complete, so anything reset() triggers that reaches lookup()
        // or wrap() already sees the new table.
        manager.reset();
    }

    /**
     * Private, so nodes come only from loadNodes(), lookup() and wrap(). next starts as null, so
     * every new node is the tail of its own one-element chain.
     */
    private VulcanLongKey(long ctx) {
        this.state = ctx;
        // The reference is taken as it is, not copied: the node shares the array with every node
        // built while the same static table was current.
        this.shifts = shiftTable;
        // Points at the shared mask table, not a copy.
        this.masks = bitMasks;
    }

    @Override
    public long advance(long x) {
        // Read before the XOR below, so the returned value reflects the state before this step. It
        // is bits 8 to 55 of the scrambled state, 48 bits, so it lies in 0..2^48-1 and is never
        // negative.
        long y = this.bitsBetween(8, 55);
        // Both x and the key are applied: stepping twice with the same x and the same key brings
        // the state back to where it started, since XOR is its own inverse.
        this.state ^= x ^ key;

        if (next != null) {
            // Each following node receives the same x, not the value this node returned, and
            // applies its own key. Their return values are discarded, so only the value of the
            // head reaches the caller.
            next.advance(x);
        }

        // The value read before the state changed; the step itself is visible only on later reads.
        return y;
    }

    @Override
    public void setKey(long v) {
        // Takes effect on the next advance(); the current state is left as it is.
        key = v;
    }

    @Override
    public void link(VulcanKey next) {
        // Checked at every node the walk passes, so linking a node that is already in the chain
        // stops when the walk reaches it and changes nothing. Example: with a -> b -> c, a.link(b)
        // reaches b, finds b equal to the argument and returns; a.link(d) walks to c and sets
        // c.next to d.
        if (this != next) {
            if (this.next == null) {
                this.next = next;
            } else {
                // Recurses instead of looping, so linking onto a long chain costs one stack frame
                // per node already in it.
                this.next.link(next);
            }
        }
    }

    @Override
    public int hashCode() {
        // Bits 0 to 7 of the scrambled state, so the hash lies in 0..255 and many nodes collide.
        // It changes whenever advance() changes the state, so a node stored in a hash-based
        // collection can no longer be found there after a step.
        return (int) this.maskBits(8);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Compares the low 56 scrambled bits, each side read through its own table. Those bits
        // include the 8 that hashCode() uses, so equal nodes always report the same hash. The top
        // 8 bits, which precedes() orders by, are not compared, so two equal nodes can still sort
        // apart.
        return (obj instanceof VulcanLongKey) && this.maskBits(56) == ((VulcanLongKey) obj).maskBits(56);
    }

    @Override
    public boolean precedes(VulcanKey node) {
        // Self-comparison and any argument that is not a VulcanLongKey count as preceding, so such
        // elements never cause merge() to take from the right half first.
        if (this == node) return true;
        // Both operands are top-eight-bit slices in 0..255, so the difference stays within
        // -255..255 and cannot overflow. Ties give true, which makes merge() take the left element
        // first and keeps equal keys in their earlier order. Example: 40 against 40 gives true, 41
        // against 40 gives false.
        return !(node instanceof VulcanLongKey) || this.bitsBetween(56, 63) - ((VulcanLongKey)node).bitsBetween(56, 63) <= 0;
    }

    @Override
    public int[] getShifts() {
        // Returns the node's own array, not a copy. Writing into it changes the scrambling of this
        // node and of every node sharing the array, and of lookup() as well if the array is still
        // the static table.
        return this.shifts;
    }

    private long maskBits(int bits) {
        // Keeps bits 0 to bits-1: maskBits(8) is bitsBetween(0, 7) and maskBits(56) is
        // bitsBetween(0, 55).
        return this.bitsBetween(0, bits - 1);
    }

    private long bitsBetween(int start, int end) {
        // Reads through the table this node captured, so two nodes with the same state but
        // different tables can give different slices.
        return mixBits(this.state, start, end, this.shifts, this.masks);
    }

    /**
     * Scrambles value bit by bit, then returns bits lo to hi of the result, right-aligned. Each
     * set bit i moves by shiftArr[i]: a positive entry moves it down, a negative entry moves it
     * up, zero leaves it in place. Moved bits are ORed together, so two bits landing on the same
     * position merge into one, and a bit pushed below bit 0 or above bit 63 is lost. An input of 0
     * always gives 0.
     */
    private static long mixBits(long value, int lo, int hi, int[] shiftArr, long[] maskArr) {
        long merged = 0;
        int shift;
        long maskBit;
        long data;
        // The loop runs for the length of the table and indexes bitMasks by the same i, so a table
        // longer than 64 entries would throw ArrayIndexOutOfBoundsException and a shorter one
        // would ignore the high input bits. Every table built here has 64 entries, one per bit of
        // a long.
        int shiftArrLen = shiftArr.length;

        // iterate through shifting array
        for (int i = 0; i < shiftArrLen; i++) {
            // take bit i of the value
            maskBit = value & bitMasks[i];
            // Clear bits are skipped, since they would add nothing to the OR.
            if (maskBit != 0) {
                // retrieve shift for this bit position
                shift = shiftArr[i];

                // move the bit by its shift
                data = maskBit;
                // Example: a shift of 3 on bit 6 (value 64) gives 64 >>> 3 = 8, which is bit 3.
                // The unsigned shift keeps a moving bit 63 from filling the vacated high positions
                // with copies of the sign bit.
                if (shift > 0) {
                    data >>>= shift;
                } else if (shift < 0) {
                    // (~shift) + 1 equals -shift, so a shift of -5 on bit 2 (value 4) gives 4 << 5
                    // = 128, which is bit 7. Java uses only the low six bits of a long shift
                    // count, so an entry with a magnitude of 64 or more would wrap around instead
                    // of clearing the bit.
                    data <<= (~shift) + 1;
                }

                // merge the moved bit into the result
                merged |= data;
            }
        }

        // cut data down to only return wanted result
        data = merged;
        // Shifting left by 63 - hi discards every bit above hi. For hi = 63 the count is 0 and the
        // step is skipped.
        int cut = 64 - 1 - hi;
        if (cut > 0) {
            // Signed left shift is fine here: the bits pushed out are exactly the ones above hi
            // that the slice excludes.
            data <<= cut;
        }
        // Shifting right by lo plus that same count brings bit lo down to bit 0 and drops
        // everything that lay below it. Example for lo = 8, hi = 55: left by 8, then unsigned
        // right by 16, leaving the 48 bits 8 to 55 in positions 0 to 47. For lo = 52, hi = 63 only
        // the right shift by 52 runs, leaving twelve bits.
        int drop = lo + 64 - 1 - hi;
        if (drop > 0) {
            // Unsigned, so whenever drop is positive the top drop bits come out as zero and the
            // result is non-negative; only lo = 0 with hi = 63 skips both shifts and can return a
            // negative long.
            data >>>= drop;
        }

        // Right-aligned slice of hi - lo + 1 bits.
        return data;
    }

    private static void sortAll() {
        // tmp starts as a full-length copy so merge() can set() any index in range; set() on a
        // shorter list would throw IndexOutOfBoundsException. An empty list passes hi = -1 and a
        // single-element list passes hi = 0, and sortRange() leaves both alone.
        sortRange(0, nodes.size()-1, nodes, new ArrayList(nodes), 0);
    }

    /**
     * Top-down merge sort over arr[lo..hi], both ends inclusive. depth counts the levels entered
     * so far; the two halves are sorted first only while the incremented depth stays below
     * maxDepth, and the merge runs either way.
     */
    private static void sortRange(int lo, int hi, ArrayList arr, ArrayList tmp, int depth) {
        // Ranges of zero or one element are already in order and are left untouched.
        if (lo < hi) {
            // prevent overflow
            int mid = lo + (hi-lo)/2;

            // Example: the top call enters with depth 0, increments it to 1 and recurses; a call
            // entered with depth 16 increments it to 17, skips the recursion and merges its halves
            // as they stand, which leaves the range in order only if both halves already were.
            if (++depth < maxDepth) {
                // Both recursive calls receive the incremented depth, so sibling ranges share the
                // same level count.
                sortRange(lo, mid, arr, tmp, depth);
                sortRange(mid+1, hi, arr, tmp, depth);
            }

            // With both halves in order under precedes(), the merge leaves lo..hi in order.
            merge(lo, mid, hi, arr, tmp);
        }
    }

    /**
     * Merges the ordered runs arr[lo..mid] and arr[mid+1..hi] through tmp. The range is copied out
     * first because writing into arr would otherwise overwrite elements that have not been
     * compared yet. lo is reused as the write cursor.
     */
    private static void merge(int lo, int mid, int hi, ArrayList arr, ArrayList tmp) {
        int left = lo;
        // Starts at the first element of the right run; the two runs meet at mid.
        int right = mid + 1;

        for (int i = lo; i <= hi; i++) {
            // Only positions lo to hi are copied; the rest of tmp can hold stale entries from
            // earlier merges, which this call never reads.
            tmp.set(i, arr.get(i));
        }

        VulcanKey m;
        // Stops as soon as either run is used up; only the left run can still need copying
        // afterwards.
        while (left <= mid && right <= hi) {
            // The left element wins on ties, since precedes() is true for equal top bits, which
            // keeps the sort stable.
            if (((VulcanKey) tmp.get(left)).precedes((VulcanKey) tmp.get(right))) {
                m = (VulcanKey) tmp.get(left);
                left++;
            } else {
                m = (VulcanKey) tmp.get(right);
                right++;
            }
            // The write cursor never passes right: it equals left + right - (mid + 1), which is at
            // most right - 1 while left <= mid, so no unread element of the right half is
            // overwritten.
            arr.set(lo++, m);
        }

        while (left <= mid) {
            // Copies the leftover left elements from tmp; their old positions in arr may already
            // have been overwritten, which is why they are read from tmp.
            arr.set(lo++, tmp.get(left));
            left++;
        }

        // we don't need to continue as the remaining right-half elements are in order and in place
    }

    /**
     * Builds the initial pool in a fixed order; it runs once from the static initializer, before
     * sortAll(). Each node captures the static table current when it is constructed, and the table
     * is copied between batches, so nodes in one batch share one array while nodes in different
     * batches hold equal-valued but distinct arrays. The final assignment installs a different
     * table that none of the loaded nodes use.
     */
    private static void loadNodes() {
        // Entries are per-bit shift amounts read by mixBits(); every node added before the final
        // assignment in this method is built with these values, directly or through a copy.
        VulcanLongKey.shiftTable = new int[] {
                -40, -47, -61, -3, -24, -51, 3, -52,
                -1, 1, -39, -39, -6, -29, -27, -18,
                -5, -45, 6, -15, -16, 5, -8, -1,
                1, -28, -20, -10, 24, -32, 8, -1,
                1, 18, 15, -12, 16, 10, -13, -15,
                40, 27, 29, -1, 1, -12, 20, 12,
                47, 39, 39, 13, -3, 28, 15, 3,
                51, 12, -2, 52, 2, 32, 45, 61
        };

        // First node of the first batch; it holds its insertion position only until sortAll()
        // reorders the list after loading.
        VulcanLongKey.nodes.add(new VulcanLongKey(9081044622258695771L));
        VulcanLongKey.nodes.add(new VulcanLongKey(65983381313963744L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6341960667431238843L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2137285708845504958L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-9110931047655759523L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7482808904274134952L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5655991686701654701L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3563788511747109283L));
        VulcanLongKey.nodes.add(new VulcanLongKey(4354368001612319154L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7790631787812437953L));
        VulcanLongKey.nodes.add(new VulcanLongKey(768803303899838727L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-9156676007793457958L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7431939919687595721L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2301171916369653407L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2052545721384346268L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2537954803312731206L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5166030097803822602L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6203811268219348635L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3070339450777790809L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4764296457407015652L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7383834338292590626L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7631206389382764292L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7797411214911618695L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3721443844836708279L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8086470220564939386L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5099989417936841051L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7607092194353232836L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6293315831441623467L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7068127724437135701L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1759953148263278715L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2554552701215837794L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7118534525340118255L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6787153828747454468L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7293016279222520607L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7624428649426560498L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4806879244179103976L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6573005486238476287L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7230411310011140829L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-22727094287358184L));
        VulcanLongKey.nodes.add(new VulcanLongKey(8559816562732888086L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-944748772666227705L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7948163182788099450L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5752821001836478488L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4718637907494956845L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5574912221228758868L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7300432428172545668L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3808846762256251502L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2537919618940511302L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6042939509989649230L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7385723475746524827L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5171699069315824068L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6339958075988113284L));
        VulcanLongKey.nodes.add(new VulcanLongKey(4820346812816720436L));
        VulcanLongKey.nodes.add(new VulcanLongKey(65709501219182325L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3981063401862019112L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1478730455276946095L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6311472807420908668L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8267698898213437466L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5630954460454576401L));
        VulcanLongKey.nodes.add(new VulcanLongKey(4859044238554187503L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6558549012047436670L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1903234137256151363L));
        VulcanLongKey.nodes.add(new VulcanLongKey(8611365856716944544L));
        VulcanLongKey.nodes.add(new VulcanLongKey(8921585284747084588L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4536178091458441131L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1854094970839042690L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3478096821966151635L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6760268669113138215L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2869796831994408139L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5829734966704948084L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6686386688778044347L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5743626327071756574L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6080386370031057121L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1783116306725280580L));
        VulcanLongKey.nodes.add(new VulcanLongKey(8098331347332935102L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-9050212571431584967L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7959011713489160918L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3322507638700221037L));
        VulcanLongKey.nodes.add(new VulcanLongKey(4496213061465858988L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6828260998643342294L));
        VulcanLongKey.nodes.add(new VulcanLongKey(696081283882826940L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5078191725712176726L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2722834920990672495L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7064475342291995672L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2041162280501085582L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7890943999010460929L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8165485191845228969L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-9211160690619179072L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5711254660228148856L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3439704511761491347L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8526655903245742429L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2272707546046091014L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4367284819504592158L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2042688471790924540L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7035103809561146559L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7349052907093890578L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6241173676353045893L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3689860027565074339L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5200498426983371198L));

        // Same entries, new array: nodes from here on no longer share an array with the batch
        // above, so a write through getShifts() on one batch leaves the other batch untouched.
        VulcanLongKey.shiftTable = VulcanLongKey.shiftTable.clone();

        // First node of the second batch; it captures the copied array, so its reads give the same
        // bits as the nodes above.
        VulcanLongKey.nodes.add(new VulcanLongKey(6372216090003200114L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5696342314563220369L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7785230383806339609L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1241602423467090927L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2244787682422930045L));
        VulcanLongKey.nodes.add(new VulcanLongKey(8738921817553952169L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5511675955049915180L));
        VulcanLongKey.nodes.add(new VulcanLongKey(8323976325771855280L));
        VulcanLongKey.nodes.add(new VulcanLongKey(8395197392814952069L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6673417466180274348L));
        VulcanLongKey.nodes.add(new VulcanLongKey(4116562979133289789L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1871676892603887478L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8156491496179254796L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3920982349298231847L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7612456563214321077L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7387917868450603062L));
        VulcanLongKey.nodes.add(new VulcanLongKey(760939842529811323L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3807644511647295999L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6106646616172648713L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6545412653659733897L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6298309930476020753L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6843575792540325304L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7405707316424515237L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1413766950015891354L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1856537708120840212L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1005716539279428731L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7900044549302023773L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5041887003703332627L));
        VulcanLongKey.nodes.add(new VulcanLongKey(318270514300584383L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5075366464067570076L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-636184432022039751L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6209005755979897237L));
        VulcanLongKey.nodes.add(new VulcanLongKey(8450672849154619331L));
        VulcanLongKey.nodes.add(new VulcanLongKey(4324565312537598364L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1439160854739250024L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2447324074634196880L));
        VulcanLongKey.nodes.add(new VulcanLongKey(9002479382590972487L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3154966693887297928L));
        VulcanLongKey.nodes.add(new VulcanLongKey(4965008653877593076L));
        VulcanLongKey.nodes.add(new VulcanLongKey(182849354315573042L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5244871825332052272L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5145314472208317067L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5517531423307507495L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6963425683337560180L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8131224280890291675L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5590336504281071041L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3564440602183589832L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4814818633430517878L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2862015996233073840L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1502551544768241768L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6284981823007545239L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8761383428047217371L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1972856938561564110L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3760268167406982504L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6670209912658750588L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7760271851651610925L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7207512114732344120L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2060340967654373334L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6322849599518462193L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2274776563393108544L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3770664620153776952L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3122003097141999894L));
        VulcanLongKey.nodes.add(new VulcanLongKey(613741878053823451L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2152482957757023385L));
        VulcanLongKey.nodes.add(new VulcanLongKey(8475917283228275031L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5709582791088410647L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5506596933135054147L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7373624806113580365L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4385956312286973584L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7281028475665055944L));
        VulcanLongKey.nodes.add(new VulcanLongKey(788051899012998155L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7291539324771442724L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7575992911907273102L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-295764897016761278L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1024827037668796906L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7754446465959447754L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3856412205253809007L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2058582855224074102L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-934728576688320375L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5831603244124443740L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2975648784258901879L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-274974683148340291L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7546360279466971998L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7734497683455075550L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3155970652991682529L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2828177081627130020L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7508420812359691341L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4178198421185631122L));
        VulcanLongKey.nodes.add(new VulcanLongKey(54165133731397927L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5423646694780022572L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2074952345456047079L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8699156502733033510L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-9086689415426330090L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4395258378947472068L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2864265213606010860L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6451763364862745529L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1947175338900279624L));
        VulcanLongKey.nodes.add(new VulcanLongKey(542476270639717592L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-853936199268517962L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1090072207640137789L));
        VulcanLongKey.nodes.add(new VulcanLongKey(865053011789154041L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5646400147985292751L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5786947814191666357L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5344395096408147672L));
        VulcanLongKey.nodes.add(new VulcanLongKey(165126106410599243L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6459683552492095779L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3733394229316863946L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1409232408087622553L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3916561091692024394L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8013496378937038179L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6944531383983215578L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5256356180800840956L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1198606864416821124L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5530439179415469762L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2198267157279923512L));
        VulcanLongKey.nodes.add(new VulcanLongKey(8101865962280283932L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3829436021770343520L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3554665772342390095L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7138858796560450757L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3559465492393675812L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3310703778208831192L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8024191626377747107L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7441101679427337554L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3723640837800840586L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2018543217019376770L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2182306131754740195L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8246245694140200520L));
        VulcanLongKey.nodes.add(new VulcanLongKey(4831555641911447856L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7422537064366366461L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-9147171249359111490L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5174491830034596031L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1001595278112039843L));
        VulcanLongKey.nodes.add(new VulcanLongKey(523887147315294881L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5579157960241245807L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6789229250106863269L));
        VulcanLongKey.nodes.add(new VulcanLongKey(8494730187089652454L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7109003432881192685L));
        VulcanLongKey.nodes.add(new VulcanLongKey(8152669497658807984L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-9041986436569725168L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2645604622395331566L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2092216325296362128L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8462982526139278179L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1603730284922499747L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7240945162455626840L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1368432648838286154L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1690482627844577945L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6341119490176455058L));
        VulcanLongKey.nodes.add(new VulcanLongKey(4588685577468168808L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6689886055674533458L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-187925199861106887L));
        VulcanLongKey.nodes.add(new VulcanLongKey(4687964133954790228L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1674795593583388258L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3414584041350587749L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4096119075249215119L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6287700813983375338L));
        VulcanLongKey.nodes.add(new VulcanLongKey(8200838734984658619L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1135597625414404765L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3423346322260823702L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1433336569904239889L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7345475212013276625L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8709947406171206171L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1211966783172359038L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8592832124479695472L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1469810233111717735L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7016650908228660376L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2088020621501716767L));
        VulcanLongKey.nodes.add(new VulcanLongKey(823055935197103223L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3428458525888721742L));
        VulcanLongKey.nodes.add(new VulcanLongKey(4666145097324200423L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8789133680902875047L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2359422816810622191L));
        VulcanLongKey.nodes.add(new VulcanLongKey(8822070586489860710L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5931649206058908005L));
        VulcanLongKey.nodes.add(new VulcanLongKey(849258935314284579L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2322535024849025931L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3784203765892790612L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2044043266745340896L));
        // Last node to share the second batch's array.
        VulcanLongKey.nodes.add(new VulcanLongKey(6390498891861246801L));

        // Another copy with unchanged values; the batch that follows shares it among its own nodes
        // only.
        VulcanLongKey.shiftTable = VulcanLongKey.shiftTable.clone();

        // First node of the third batch.
        VulcanLongKey.nodes.add(new VulcanLongKey(4405283664865690783L));
        VulcanLongKey.nodes.add(new VulcanLongKey(9053511790745024203L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1292548076746482031L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8787145511318581031L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5518668651465462745L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3027930032972867778L));
        VulcanLongKey.nodes.add(new VulcanLongKey(8162795462436834878L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4537856695777035743L));
        VulcanLongKey.nodes.add(new VulcanLongKey(607055557792392500L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7234736773851858993L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6468370383780156501L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7297505024535541435L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1498468059532457608L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3203116824751133263L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3966466971271255011L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7113587051160634327L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2307438286834727581L));
        VulcanLongKey.nodes.add(new VulcanLongKey(9055352464358357967L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-328966531407100413L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7168993740361900259L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6445383781795948649L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6970032685300873691L));
        VulcanLongKey.nodes.add(new VulcanLongKey(8289012434343173365L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2762617680654882172L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3441002966777249208L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7625137654697515748L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5827218787077847410L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6765290672775188552L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-492868104280697157L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2369993735995910467L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6615210154749402638L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8545358550221332583L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5500833359681683833L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5541250359301556479L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4042665327055360753L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5173527765317420117L));
        VulcanLongKey.nodes.add(new VulcanLongKey(8694681060066632720L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2022854155710979970L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6215540465410050824L));
        VulcanLongKey.nodes.add(new VulcanLongKey(8479888392173294802L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2507121217404324886L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3855085565261742998L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3401582343054768430L));
        VulcanLongKey.nodes.add(new VulcanLongKey(415764690917359127L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6238243670115191253L));
        VulcanLongKey.nodes.add(new VulcanLongKey(73991168990780684L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5411638269896446586L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2672438686101879341L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3928947746157844184L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-9123917233061819763L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6201931684485142075L));
        VulcanLongKey.nodes.add(new VulcanLongKey(8921620469119173416L));
        VulcanLongKey.nodes.add(new VulcanLongKey(9052932983661889955L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7534866599085063684L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-494559399801945360L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2536441864069793592L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8998142598487569055L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2562908899271731709L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-9147006753055858515L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3780904096748559813L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6478688440707421138L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1723458670788331390L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6742753372966862380L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5605370565969681723L));
        VulcanLongKey.nodes.add(new VulcanLongKey(8406453816877836552L));
        VulcanLongKey.nodes.add(new VulcanLongKey(4965667043368428901L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3139047881170642474L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3379923556969005446L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1324276420065226610L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3619064682841062322L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6570789341065199665L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6867301191545850489L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2175056506525206887L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-851924568477479729L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7029579173724517626L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-392854291786901236L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1309498786634222011L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4187685885501146917L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7086495610334023510L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5651011749585311186L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6456094216330302322L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2488590397842344284L));
        VulcanLongKey.nodes.add(new VulcanLongKey(372633174078148600L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5656879492484758294L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7503355533027976544L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7260687515508596553L));
        VulcanLongKey.nodes.add(new VulcanLongKey(8171409989726581425L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4790620253506395926L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6494841959841839927L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6523752100551453324L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4158639834115753013L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-636686938981258297L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6380001889457533700L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2331647540732843077L));
        VulcanLongKey.nodes.add(new VulcanLongKey(8323135480565232804L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7428998440177446267L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1170222350578842776L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4265962786099983900L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5077813587938854775L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8534667722023759855L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-592608182424938841L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5999646449615532007L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8195305986359864803L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1892632177830905032L));
        VulcanLongKey.nodes.add(new VulcanLongKey(8360360842329221719L));
        VulcanLongKey.nodes.add(new VulcanLongKey(813454937411734614L));
        VulcanLongKey.nodes.add(new VulcanLongKey(371816448409760388L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2069348255315412462L));
        VulcanLongKey.nodes.add(new VulcanLongKey(36342144361801793L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7325159571423703782L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1583423320591438164L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5023310828199080831L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5903380035490344797L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7290948129763427752L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3214894500126916498L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3425507657546989059L));
        VulcanLongKey.nodes.add(new VulcanLongKey(9046137574202643180L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2635746431778244631L));
        VulcanLongKey.nodes.add(new VulcanLongKey(30635852075047272L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1643545969994263571L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-9021148808011785026L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3784860905502005016L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1663760224814685276L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2558142622949520674L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6193304124499076677L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6017881607271701123L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5183035738486033958L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3032294734262989287L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6042230536234842928L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6523809835646671617L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7072466847081775821L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3037349177907617801L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1707308122413686681L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3421973222843067196L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1587931308892337728L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-880902689045007200L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6434788274309209524L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8015797765214139128L));
        VulcanLongKey.nodes.add(new VulcanLongKey(118426861820694729L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2149601011416828841L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3432708452501659653L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1762913050177047485L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-522109640628398552L));
        VulcanLongKey.nodes.add(new VulcanLongKey(4074776669105345199L));
        VulcanLongKey.nodes.add(new VulcanLongKey(4579584864377409589L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2150496523298395170L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7925438719693723623L));
        VulcanLongKey.nodes.add(new VulcanLongKey(4902323163632634501L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1056654845413050100L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3623565770671830084L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2967304838542138596L));
        VulcanLongKey.nodes.add(new VulcanLongKey(4136363995454423447L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7645830283617841346L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8175629009272456629L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5131269542426593484L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7731534752208218317L));
        // Closes the third batch; every node so far scrambles with identical entries.
        VulcanLongKey.nodes.add(new VulcanLongKey(4280912007995394282L));

        // Scrambling stays the same across this boundary because only the identity of the array
        // changes here.
        VulcanLongKey.shiftTable = VulcanLongKey.shiftTable.clone();

        // First node of the fourth batch.
        VulcanLongKey.nodes.add(new VulcanLongKey(-6607806892233955832L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6394178903380171950L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1736112694004755409L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1624724855587150894L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2167967770010892216L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2412674069545258171L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3048756108886903947L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7188710131031513654L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-9148553961170773415L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3270494818721041365L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3570190217409888368L));
        VulcanLongKey.nodes.add(new VulcanLongKey(270324316546109299L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6710302537637330958L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3749620136409386125L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1245310637309719523L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7940119648089249707L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7500849721108149491L));
        VulcanLongKey.nodes.add(new VulcanLongKey(4687718685137161349L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1310856494655979616L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2735107759479202415L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8187513383794888259L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8825924539617572632L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3569817484747706265L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5822544326488095258L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1016252773183473278L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6310170762499851310L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7255529855293806404L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6942180933859298045L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6153360705102679962L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5418213236510311214L));
        VulcanLongKey.nodes.add(new VulcanLongKey(576477327122570542L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6255175529960767247L));
        VulcanLongKey.nodes.add(new VulcanLongKey(9045814003538387899L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6680399968127621121L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6568604766654886712L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2833474182972798519L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1540195579629647596L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7268154624521267570L));
        VulcanLongKey.nodes.add(new VulcanLongKey(8882342852762135947L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3161770394593232075L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2281252091435601214L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7145019651545889931L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2771893894053011668L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6786538801813169272L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5356157015058747796L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6838712665582650009L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3001750157761609944L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6521472607145494565L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8653426399669083403L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5721421874940522807L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8051308762950947430L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1254523424778495513L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7365552474368841368L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1429564090302356713L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6116170587054304715L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-9075115364530277319L));
        VulcanLongKey.nodes.add(new VulcanLongKey(505735349613281757L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3074461053280721618L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2253837547162896029L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5878412724009486854L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2012322079202914271L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8661581317086377685L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6693415789117129983L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8033110867357520087L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3666557316147755157L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7861713135941243936L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2431711666409913331L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2513845279144964689L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3430620065990501882L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2220109747553001461L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3227961128190541497L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3175670589091212492L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4789845585738269579L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3883158933772406074L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1540230763464865484L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2998137730122999699L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1123651783185252933L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3606443537334632496L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3523469755777650130L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4512487411510788854L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2763624672512164437L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8832390488275737459L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7588845122535614254L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6320291748793753969L));
        VulcanLongKey.nodes.add(new VulcanLongKey(957350284604709764L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5679886073962705023L));
        VulcanLongKey.nodes.add(new VulcanLongKey(896058852561800351L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2223026902755572463L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1478517493517262249L));
        VulcanLongKey.nodes.add(new VulcanLongKey(4172926114583805512L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2736400146941127571L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5253775209781437023L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5162281903014756399L));
        VulcanLongKey.nodes.add(new VulcanLongKey(4741112643170659388L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5136513120832808988L));
        VulcanLongKey.nodes.add(new VulcanLongKey(964016446719057555L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1453921275543047240L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4717818798978223165L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1616538998213941609L));
        VulcanLongKey.nodes.add(new VulcanLongKey(8271301183062396441L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1619293672535396138L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5825998052804412356L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4782664552019369730L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6080790623024776720L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1285094420150128557L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-727805987954391270L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1813279633266796761L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3620636834385637450L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3315400537742889931L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6981193328111388170L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1260904348335761950L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5224069420921854362L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5931965831483300785L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1974639312012443476L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5847656643586526540L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3598000896065523109L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2521284954559964044L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3500680784969693062L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6942620706473881844L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3214335109991996481L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3913443214323540875L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5372371943986416088L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5287315711218082934L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7766116288030277973L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5414241676075869518L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6201432008900575529L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6193567343825399649L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2743039224269416600L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3587797486829493693L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1990281665244988688L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1589601074191685758L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1636402825225719683L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-9069450041078177017L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1949559858873005167L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6852143210459799840L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1227657591712951282L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1279382340218420248L));
        VulcanLongKey.nodes.add(new VulcanLongKey(903108732785453427L));
        VulcanLongKey.nodes.add(new VulcanLongKey(949641959089931933L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6464370670120564288L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-599028735446518392L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-9113683999170070495L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5895424294860321768L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1254824106807687178L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7342050573142351388L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6939864212208079923L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1350616430838052211L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8267269464261824435L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7439408412386662285L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8850878304939634541L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1763515480787815885L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6823231505368392125L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7201653539591946596L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7900833770515547771L));
        VulcanLongKey.nodes.add(new VulcanLongKey(355231957979231553L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7378251832478879873L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6925570040472643926L));

        // Copy again before the fifth batch; the values still match the first table.
        VulcanLongKey.shiftTable = VulcanLongKey.shiftTable.clone();

        // First node of the fifth batch.
        VulcanLongKey.nodes.add(new VulcanLongKey(-8617037144845760064L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2944293798686400573L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3852608260989259131L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5134779309376528362L));
        VulcanLongKey.nodes.add(new VulcanLongKey(4648548693573513342L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6650917105941037843L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6871638943461725498L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3278957132312698445L));
        VulcanLongKey.nodes.add(new VulcanLongKey(652083292900389976L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3134116711487515354L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-9032151329170064210L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7213957258028693299L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2501161209625154090L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7891026443339718773L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3440824275324279295L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7232148646166031790L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2451789168865267094L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5300733578431614023L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4257939693807633633L));
        VulcanLongKey.nodes.add(new VulcanLongKey(8296547138624832609L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2899923475559160820L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2471346457265723533L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6892120509686100828L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6603317723176062906L));
        VulcanLongKey.nodes.add(new VulcanLongKey(558600966461004978L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5980028139729383099L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-9192655290439452079L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5851202383227878077L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3019347469567990129L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7049843554919311760L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5677127316483180083L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7538488050222382179L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1317244388156687202L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8265356991766749534L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2712258366492389514L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1053236179222186939L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4763270233314322904L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2613154793077071376L));
        VulcanLongKey.nodes.add(new VulcanLongKey(8333556158843768217L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3792302279848346408L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7164592992567302958L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-204110554397727272L));
        VulcanLongKey.nodes.add(new VulcanLongKey(741820158335777946L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3010319309094260055L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7426794626536918743L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2941719792474142076L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3875721241225430635L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5394041283062840223L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5795680177457410180L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7042932114744103738L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4833159669333379511L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3083940540497922726L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8421344720137938907L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3695168707852142047L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7537781128512246425L));
        VulcanLongKey.nodes.add(new VulcanLongKey(297501661250323936L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2823728794519077153L));
        VulcanLongKey.nodes.add(new VulcanLongKey(4372954927263081762L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-53957878587994018L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3126118374474575695L));
        VulcanLongKey.nodes.add(new VulcanLongKey(9118528864472872029L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6074522433496595319L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-914548005690587145L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4790504815822222955L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6053922607782724362L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4986496044848490194L));
        VulcanLongKey.nodes.add(new VulcanLongKey(624497716277841323L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2353746312837898905L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2752187566052196242L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-340952349097481554L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8814990289710012597L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6167437980848820267L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7094702918043952642L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1239548221051852982L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3282868207615660389L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8393054167676095617L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7487218246935109973L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3233870816033131203L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5564280109572764971L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5383061755309891339L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7400491198506961330L));
        VulcanLongKey.nodes.add(new VulcanLongKey(4470693059996382161L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7534306124209873054L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5150518867958831503L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4041520271941241452L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1205407317276202519L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3111095064740321244L));
        VulcanLongKey.nodes.add(new VulcanLongKey(21750561638946957L));
        VulcanLongKey.nodes.add(new VulcanLongKey(4153937494930321940L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3137084386334060452L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2768310195257219688L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2718100827370522524L));
        VulcanLongKey.nodes.add(new VulcanLongKey(308241473042128533L));
        VulcanLongKey.nodes.add(new VulcanLongKey(8458925273729305390L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5656646134524814448L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7128603281093998872L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7463570983412878442L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4850888919876149061L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7510972657365400133L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6034936224462840101L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2285479816976922827L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3270323918306237548L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6974376652571821565L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8931295886454809537L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7522168204551025521L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1572425225666428902L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-9085217049614473755L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2765718127696567086L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7165879485568811728L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3477540423509717838L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5337305343495629338L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1749498169988167628L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5832201618271837892L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5197286374374282852L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4340650031985501967L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4996280635739448704L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5503844386956012359L));

        // Copy before the sixth batch; nodes above keep their own arrays.
        VulcanLongKey.shiftTable = VulcanLongKey.shiftTable.clone();

        // First node of the sixth batch.
        VulcanLongKey.nodes.add(new VulcanLongKey(-770172340446097718L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1807480996527428638L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3444240096774152224L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5844655682884668034L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1460859560806972302L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5080888728966176567L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1525589863594086360L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2816167869620128686L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3582428811646977334L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6463471560052723492L));
        VulcanLongKey.nodes.add(new VulcanLongKey(650784014322909121L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3909699334284147578L));
        VulcanLongKey.nodes.add(new VulcanLongKey(9117039867209550987L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5823226118237694498L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5142197659060624544L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2159884121352652556L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2292518392014790596L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6469674606895579775L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2408338361539853755L));
        VulcanLongKey.nodes.add(new VulcanLongKey(8009383859436705377L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3879542455126968991L));
        VulcanLongKey.nodes.add(new VulcanLongKey(201060873338460660L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1040273777157895938L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1340709977435053944L));
        VulcanLongKey.nodes.add(new VulcanLongKey(497468526945644513L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3107516510980317766L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8826923630001497712L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5257123120242606445L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3006746475786893746L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5410229718171276814L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5863896308540710940L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2282018604633137637L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4060512424902299776L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7231349006532530690L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6887673994084187534L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7358389028982632191L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5499950847078879180L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5877509654391358046L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1938154240800214231L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-655666615673062541L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4610937340009606471L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-871084417372183045L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3663084824083162966L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5255359153113436553L));
        VulcanLongKey.nodes.add(new VulcanLongKey(4010602704525344000L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3857688415685576220L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1105235309262688566L));
        VulcanLongKey.nodes.add(new VulcanLongKey(4332772856584161942L));
        VulcanLongKey.nodes.add(new VulcanLongKey(4469160120037612516L));
        VulcanLongKey.nodes.add(new VulcanLongKey(252203920868379015L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6588861495039038818L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2176612304319675406L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1207327837440813027L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2986062338757095193L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-9174335669459155990L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1530319839419157166L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2659541062579869042L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5311613502956505232L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4184577934617231403L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1513181289309233391L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3120388059243785425L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5039315320805775141L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2822386712004069860L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6088842722692624822L));
        VulcanLongKey.nodes.add(new VulcanLongKey(884458834338464234L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1017430145636614621L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7186591026756826210L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4230206412275343780L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6390788471912302959L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2384822331364372531L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1916813639284658179L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5544157108363497159L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5591490308203435408L));
        VulcanLongKey.nodes.add(new VulcanLongKey(669283640716861325L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-9042171022974299898L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-610131266455394011L));
        VulcanLongKey.nodes.add(new VulcanLongKey(8856112141469748389L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5789404863889259697L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3499001042062852118L));
        VulcanLongKey.nodes.add(new VulcanLongKey(874607253555630760L));
        VulcanLongKey.nodes.add(new VulcanLongKey(8560489875454643547L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2807844082086560833L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3813201589434142353L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3213381662504616938L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7108477659734920332L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6988646739675022265L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3430270888636584044L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5905462547235619131L));
        VulcanLongKey.nodes.add(new VulcanLongKey(459734127358452435L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2531941980004913842L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2501768340510184700L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4827106635659406907L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6028670695430563353L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3450535324136456372L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8835885499026212152L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5315986788013363171L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1594579214921104793L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5902031726173373950L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3123206150862641721L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1808340980281357075L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2297488361575097094L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6527431675094977091L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7226646750151727304L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3554665772342390091L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5854471808185342740L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-9061210351349238461L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8862032645965279762L));
        VulcanLongKey.nodes.add(new VulcanLongKey(9208162379479249405L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8546841011351990194L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7254904843673310762L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5978297953698313116L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5213478121010454169L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6281856166998679849L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1900925716664599840L));
        VulcanLongKey.nodes.add(new VulcanLongKey(9152678523279221671L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3112710635669943710L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7162879455806034036L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7336906223780396490L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1087051944611953333L));
        VulcanLongKey.nodes.add(new VulcanLongKey(8674172645810992066L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5253221887930081637L));
        VulcanLongKey.nodes.add(new VulcanLongKey(8171667433393048926L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2526450730290761415L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4224218333616449118L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5814816648643131470L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3255563520964597564L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5066834883389846507L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4077807052755507593L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6356307994069667591L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2656258115918039262L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4274928439759008468L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3217926538261248460L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2260524884437190986L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4590026244430838993L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5478930216504631185L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7616677795288014090L));
        VulcanLongKey.nodes.add(new VulcanLongKey(567591840586746131L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5658076785838042393L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2034032485947053675L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2203236881291860901L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1683848124321674706L));
        VulcanLongKey.nodes.add(new VulcanLongKey(4930522907258156565L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8175692090447802700L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2956139980294163202L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5253973479030310023L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7906974945882558308L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7924202665829616712L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3648881485168820056L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3113006097121048252L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4466806813125752068L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6118727723113586875L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6633520922207229197L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2948498462396043105L));
        VulcanLongKey.nodes.add(new VulcanLongKey(8866775528942807727L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5362583064723000048L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3321375118716921635L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7945805123044270516L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2802711427535336270L));
        VulcanLongKey.nodes.add(new VulcanLongKey(4128734598103555336L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8823855240275646811L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4870058125816211057L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5349105228443348163L));
        VulcanLongKey.nodes.add(new VulcanLongKey(532189279192645524L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7078428749234396909L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7539843952757932681L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7175741378530386971L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-513133941947874688L));

        // Copy before the seventh and last batch.
        VulcanLongKey.shiftTable = VulcanLongKey.shiftTable.clone();

        // First node of the last batch.
        VulcanLongKey.nodes.add(new VulcanLongKey(3549554976883490023L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5779949061402648938L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-629173404310736284L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-96569736092236220L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2278017849691898541L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7965354855270460027L));
        VulcanLongKey.nodes.add(new VulcanLongKey(4927039395574659746L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1299626350347025520L));
        VulcanLongKey.nodes.add(new VulcanLongKey(8678316430781287000L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7230322468114804774L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3905339330421633945L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1147631376169266749L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7021926717706566539L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3391536121110401792L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2322856613668549703L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4449210280383721383L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5643129789224502394L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8655585134556097530L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1409385229018194618L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5770586132170456991L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2713972009600112200L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2999151407801605824L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6388680137768851948L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2095396092106047070L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4826043476965025234L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3295951728818893306L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3433588180139908694L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6488778097957111942L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8780519789708023857L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4994613069718732915L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6040811143669956472L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8105397707826541154L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1380386232619839042L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5926086989937418037L));
        VulcanLongKey.nodes.add(new VulcanLongKey(4641998694153923207L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3432860846726675344L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1230938967537235129L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-653875562273605392L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3986415541994643016L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3056673255176297265L));
        VulcanLongKey.nodes.add(new VulcanLongKey(172972244198493704L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7005903628786098375L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7545054412269323933L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2525041142363846122L));
        VulcanLongKey.nodes.add(new VulcanLongKey(633922655727267251L));
        VulcanLongKey.nodes.add(new VulcanLongKey(489136305326681543L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8597984626717154560L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5942330987617161443L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3969255319650885439L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7424634237716560218L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3513739717558729531L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7863321575276147998L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3216840493030830640L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3808384424451592885L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-537096683367179040L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1432627346932522908L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8565621799192869934L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8364834722168418020L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7496001240964485003L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2216332698522385978L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2659324312298892380L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1254594948400629895L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3655031360374806675L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-266668310940449452L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7316797761005566623L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6336290933327582108L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4736694523679512002L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1235600378091555721L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3961087921463637210L));
        VulcanLongKey.nodes.add(new VulcanLongKey(298035953950592406L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1510254060186942809L));
        VulcanLongKey.nodes.add(new VulcanLongKey(848062987561620395L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1455634282122753154L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2134550304203092763L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1080140352142695000L));
        VulcanLongKey.nodes.add(new VulcanLongKey(4172991390521770814L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3997058724613410394L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5863024372668461763L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2544166538634529137L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4338684711093508555L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3940181954118145440L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7042120304119381519L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-663549147367376874L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5948062751986676625L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-701274539720147569L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-791511235232940551L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1546026802725499457L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4563509611602157260L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1862586701065523371L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1723896472736822420L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1321098711808147963L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7173528441667808125L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2307200316466364003L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6446345285464665730L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8664793508198405310L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1085792503640211511L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6692178033687956053L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1448701706553194996L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3181805388655640877L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6783840780689203473L));
        VulcanLongKey.nodes.add(new VulcanLongKey(111079146424762793L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5158118420252341875L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3306360166298862257L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6011657556957446941L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-8681185428811397006L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3690563510235125265L));
        VulcanLongKey.nodes.add(new VulcanLongKey(4091953424227006042L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-466973334771117957L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3303163846944953963L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3392707649531429906L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5646856152921347053L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6389660894178802510L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2789300331775896435L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6321658247253878171L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7143514257339441233L));
        VulcanLongKey.nodes.add(new VulcanLongKey(208582979997432669L));
        VulcanLongKey.nodes.add(new VulcanLongKey(8263764325488379815L));
        VulcanLongKey.nodes.add(new VulcanLongKey(8081382874800345132L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5735554708224773313L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7812892104454568514L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-7688323775816097690L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-1816307755753538512L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5818723670907753028L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-4023491344185786194L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6897829678680829709L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-9014614267432195154L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5264636406084134296L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5560185921227387814L));
        VulcanLongKey.nodes.add(new VulcanLongKey(677665194513363768L));
        VulcanLongKey.nodes.add(new VulcanLongKey(6435346377594760148L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7957745537515515134L));
        VulcanLongKey.nodes.add(new VulcanLongKey(9047637535810384354L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1804021133516739252L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1549282741835852477L));
        VulcanLongKey.nodes.add(new VulcanLongKey(7091278848571776777L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-745723803452946614L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-6060991309922636625L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5819084616296634438L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2201491474330697723L));
        VulcanLongKey.nodes.add(new VulcanLongKey(3803337629306383187L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-3843357556530804897L));
        VulcanLongKey.nodes.add(new VulcanLongKey(1202433480227121841L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-700315581084623647L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2933991033151118103L));
        VulcanLongKey.nodes.add(new VulcanLongKey(2949369580331462130L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-5022376582722943830L));
        VulcanLongKey.nodes.add(new VulcanLongKey(5776400084214037218L));
        VulcanLongKey.nodes.add(new VulcanLongKey(-2654900461554147342L));
        // Last loaded node. It and every node above still read with the first table's values,
        // since the reassignment below happens after all of their constructors have run.
        VulcanLongKey.nodes.add(new VulcanLongKey(-2287285331623789728L));

        // Installed after the final node, so no loaded node uses it. It becomes the table lookup()
        // derives its indices from and the one lookup() and wrap() give to new nodes, until
        // initShiftTable() replaces it.
        VulcanLongKey.shiftTable = new int[] {
                -35, -45, -4, -44, -23, -52, 4, -24,
                -35, -41, -9, -12, -46, -8, -34, -48,
                -17, -8, -44, 9, -17, 8, -18, 12,
                -21, 8, -26, 23, -10, -13, -2, 24,
                2, 17, -27, 35, -3, 17, 10, 3,
                18, -8, 13, 35, -16, 21, 45, 44,
                34, 8, 41, -2, 26, 2, -5, -1,
                1, 52, 46, 5, 16, 27, 44, 48
        };
    }
}
