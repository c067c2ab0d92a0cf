/*
 * Advances a shared state object one step through a fixed network of bitwise operations.
 * StatePermutation keeps a reference to the zzf it was built with, and each permute call reads and
 * rewrites many of that object's fields in place. The outcome of one call therefore feeds the
 * next, and any other code holding the same zzf sees the changes. The steps run in a strict order:
 * most fields serve first as inputs, then as scratch for intermediate products, and finally
 * receive an XOR of a computed value into their old contents. Only AND, OR, XOR and NOT appear, so
 * each bit position is mixed separately from its neighbors, and no step can overflow.
 */
package unnamed;

import com.google.android.gms.internal.zzf;
import com.google.android.gms.internal.zzf$1;

/**
 * Implements BlockTransform by changing the held state rather than by producing output from the
 * arguments. The class has no field besides the state reference, so two instances built on the
 * same zzf act on one shared set of values.
 */
public final class StatePermutation implements BlockTransform {

	/**
	 * Package-private and final: the reference cannot be rebound after construction, but the
	 * fields it points to change on every permute call, and classes in the same package can read
	 * them through this field.
	 */
	final zzf state;

	/**
	 * Stores the given object as is. Nothing checks for null, so a null argument is accepted here
	 * and only fails with a NullPointerException at the first field access in permute.
	 */
	private StatePermutation(zzf zzfVar) {
		state = zzfVar;
	}

	/**
	 * Public entry point. The zzf$1 argument is not read and only the zzf is passed on, so callers
	 * may pass any value for it, including null.
	 */
	public StatePermutation(zzf zzfVar, zzf$1 zzfAnon1) {
		this(zzfVar);
	}
	/**
	 * Runs the network top to bottom once per call. Each assignment overwrites a field that later
	 * lines read, so the steps cannot be reordered or split: moving a line changes which version
	 * of a field the following lines see. Calling twice applies the whole network twice to already
	 * changed values. Because input and output are never dereferenced, either may be null; the
	 * method throws only if state is null.
	 */
	@Override
    public void permute(byte[] input, byte[] output) {
        // Mixes the shared state fields in place; the byte arrays are not read or written.
        state.zziB ^= state.zzkq;
        // zziB was changed on the line above, so zzjF receives zzkq folded into zziB, not the old
        // zziB. Swapping these two lines would change zzjF.
        state.zzjF ^= state.zziB;
        state.zzjF |= state.zzhG;
        state.zzke |= state.zzie;
        state.zzke ^= state.zziO;
        state.zziT ^= state.zzke;
        state.zzip ^= state.zziT;
        // zzip has just absorbed the freshly updated zziT, and zziT is now reused as scratch for
        // zzhv & zzip. The updated zziT value therefore survives only inside zzip.
        state.zziT = state.zzhv & state.zzip;
        state.zzke = state.zziT ^ state.zzix;
        state.zziO = state.zzip ^ state.zzhv;
        state.zziB = state.zziO ^ state.zzix;
        // These two steps give zziB ^ (zziO & ~zzhZ). With 4-bit values zzip = 1010, zzhv = 0110
        // and zzix = 1010, zziO is 1100 and zziB is 0110; zzhZ = 1010 makes the masked term 0100,
        // so zzkq ends as 0010.
        state.zzkq = state.zziO & ~state.zzhZ;
        state.zzkq = state.zziB ^ state.zzkq;
        // zziI keeps only the bits set in zzhZ where zzix and zziO are not both set. For example,
        // zzhZ = 1010 and zzix & zziO = 1000 give 0010.
        state.zziI = state.zzix & state.zziO;
        state.zziI = state.zzhZ & ~state.zziI;
        state.zziC = state.zzip | state.zzhv;
        // zziJ and then zzjS take the OR of zzip and zzhv into their previous contents. zzjS uses
        // the zziJ just updated, so both carry that OR.
        state.zziJ = state.zziC ^ state.zziJ;
        state.zzjS = state.zziJ ^ state.zzjS;
        state.zzjq = state.zzip ^ state.zzjq;
        state.zziJ = state.zzhZ & ~state.zzjq;
        // zziC is reused: it now holds the bits of zzhv that are not in zzip. The OR it held
        // before has already been consumed by zziJ.
        state.zziC = state.zzhv & ~state.zzip;
        state.zzku = state.zziC ^ state.zzku;
        state.zzjU = state.zzku & state.zzhZ;
        state.zzjU = state.zziB ^ state.zzjU;
        // Since zziC is zzhv & ~zzip, zzhv & ~zziC reduces to zzhv & zzip. With zzhv = 1100 and
        // zzip = 1010, zziC is 0100 and zzjj is 1000.
        state.zzjj = state.zzhv & ~state.zziC;
        state.zzjR = state.zzix & ~state.zzjj;
        state.zzjR = state.zziT ^ state.zzjR;
        // The old zzjx is folded into zzjr before zzjx is rebuilt from scratch below. Reversing
        // this order would lose the previous zzjx.
        state.zzjx = state.zzjj ^ state.zzjx;
        state.zzjr = state.zzjx ^ state.zzjr;
        // These four steps give zziB ^ (zzhZ & (zziC ^ (zzix & ~zziC))). The inner part equals
        // zziC | zzix because the two terms share no bits, so the result is zziB ^ (zzhZ & (zziC |
        // zzix)).
        state.zzjx = state.zzix & ~state.zziC;
        state.zzjx = state.zziC ^ state.zzjx;
        state.zzjx = state.zzjx & state.zzhZ;
        state.zzjx = state.zziB ^ state.zzjx;
        state.zziT = state.zzix & state.zziC;
        state.zziJ = state.zziT ^ state.zziJ;
        state.zziT = state.zzix & ~state.zziC;
        state.zziT = state.zzip ^ state.zziT;
        state.zziT = state.zzhZ & ~state.zziT;
        state.zziT = state.zzjR ^ state.zziT;
        // zzjR is reset to zzip & ~zzhv and is not written again until its own rebuild further
        // down. The several zzix & zzjR products below therefore all see the same value.
        state.zzjR = state.zzip & ~state.zzhv;
        // (zzip & ~zzhv) | zzhv equals zzip | zzhv. With zzip = 1010 and zzhv = 0110, zzjR is 1000
        // and the OR is 1110.
        state.zziX = state.zzjR | state.zzhv;
        state.zziX = state.zzix & state.zziX;
        state.zziX = state.zziO ^ state.zziX;
        state.zziX = state.zzhZ & state.zziX;
        state.zziX = state.zzke ^ state.zziX;
        state.zzke = state.zzix & state.zzjR;
        state.zzke = state.zzip ^ state.zzke;
        state.zziI = state.zzke ^ state.zziI;
        state.zziO = state.zzhZ & ~state.zzke;
        state.zziO = state.zziB ^ state.zziO;
        state.zziB = state.zzix & state.zzjR;
        state.zziB = state.zziB & state.zzhZ;
        // zzkC absorbs zzjR. zzjd takes the masked form of this new zzkC before zzkC itself is
        // overwritten with its OR against zzhZ, so the zzjd step must stay first.
        state.zzkC = state.zzjR ^ state.zzkC;
        state.zzjd = state.zzkC & ~state.zzhZ;
        state.zzjd = state.zzjq ^ state.zzjd;
        state.zzkC = state.zzhZ | state.zzkC;
        state.zzkC = state.zzku ^ state.zzkC;
        state.zzjq = state.zzix & state.zzjR;
        state.zzjq = state.zziC ^ state.zzjq;
        state.zzjq = state.zzhZ | state.zzjq;
        state.zzjq = state.zzke ^ state.zzjq;
        state.zzke = state.zzix & ~state.zzjR;
        state.zzke = state.zzjR ^ state.zzke;
        state.zzke = state.zzhZ & state.zzke;
        state.zzke = state.zzip ^ state.zzke;
        state.zzjR = state.zzix & state.zzjR;
        state.zzjR = state.zzhv ^ state.zzjR;
        state.zzjR = state.zzhZ | state.zzjR;
        state.zzjR = state.zzku ^ state.zzjR;
        // zzku is rebuilt from zzix & zzip and zzjj only after its old value was consumed by zzkC
        // and zzjR above. zziB then absorbs the new value.
        state.zzku = state.zzix & state.zzip;
        state.zzku = state.zzjj ^ state.zzku;
        state.zziB = state.zzku ^ state.zziB;
        // zzku now holds zzhO & zzie. This value is read by the zzkD chain and, further down, by
        // zziK and by zzku's own update, so zzku must not be written in between.
        state.zzku = state.zzhO & state.zzie;
        state.zzkD = state.zzku ^ state.zzkD;
        state.zzkD = state.zziA & state.zzkD;
        state.zzkD = state.zzjk ^ state.zzkD;
        state.zzjY = state.zzkD ^ state.zzjY;
        state.zzkD = state.zzku & ~state.zzhW;
        state.zzkD = state.zzjy ^ state.zzkD;
        state.zzkD = state.zziA & ~state.zzkD;
        state.zzkD = state.zzjD ^ state.zzkD;
        state.zzkD = state.zzhy | state.zzkD;
        state.zzkD = state.zzkp ^ state.zzkD;
        // zzkz and then zzih absorb the zzkD result. The new zzih is the pivot for most of the
        // following steps, and each step masks or combines it with one other field.
        state.zzkz = state.zzkD ^ state.zzkz;
        state.zzih = state.zzkz ^ state.zzih;
        // Bits of zzjr are cleared where zzih is set, the result is combined with zzjq and then
        // limited to zziF's bits. zzjr is folded into zzhE only after zzke is added further down.
        state.zzjr = state.zzih & ~state.zzjr;
        state.zzjr = state.zzjq ^ state.zzjr;
        state.zzjr &= state.zziF;
        state.zziJ = state.zzih & ~state.zziJ;
        state.zziJ = state.zziI ^ state.zziJ;
        state.zziI = state.zzhw | state.zzih;
        state.zziI = state.zzjJ ^ state.zziI;
        state.zziI = state.zzhJ | state.zziI;
        state.zzjq = state.zzih & state.zziD;
        state.zzjq = state.zzhw ^ state.zzjq;
        state.zzjq = state.zzhJ | state.zzjq;
        // zzhw (lower-case w) and zzhW are distinct fields. zzhw is overwritten here, while zzhW
        // keeps its earlier value for later steps.
        state.zzhw = state.zzkk & ~state.zzih;
        state.zzhw = state.zziU ^ state.zzhw;
        state.zzjq = state.zzhw ^ state.zzjq;
        state.zzjq = state.zzjq & ~state.zzhB;
        state.zzjt = state.zzjt | state.zzih;
        state.zzjt = state.zzir ^ state.zzjt;
        state.zzjt = state.zzhJ | state.zzjt;
        state.zziT = state.zzih & state.zziT;
        state.zziT = state.zzkC ^ state.zziT;
        state.zzjl = state.zzjl & ~state.zzih;
        state.zzjl = state.zziU ^ state.zzjl;
        state.zziR = state.zzjl ^ state.zziR;
        state.zzjH = state.zzjH & ~state.zzih;
        state.zzjH = state.zzhZ ^ state.zzjH;
        state.zzjH = state.zzjH & ~state.zzhJ;
        state.zziK = state.zziK & ~state.zzih;
        state.zziK = state.zzhJ | state.zziK;
        state.zzjS = state.zzih & ~state.zzjS;
        state.zzjS = state.zziB ^ state.zzjS;
        state.zzjS = state.zziF & ~state.zzjS;
        state.zzjS = state.zziJ ^ state.zzjS;
        state.zziE = state.zzjS ^ state.zziE;
        // zziY accumulates zzih, and zzkj in turn accumulates that new zziY. zzkj then feeds zziI
        // before zzjn absorbs it.
        state.zziY = state.zziY ^ state.zzih;
        state.zzkj = state.zziY ^ state.zzkj;
        state.zzke = state.zzih & ~state.zzke;
        state.zzke = state.zziO ^ state.zzke;
        state.zzjr = state.zzke ^ state.zzjr;
        state.zzhE = state.zzjr ^ state.zzhE;
        state.zzjK = state.zzjK & ~state.zzih;
        state.zzjK = state.zzjJ ^ state.zzjK;
        state.zziI = state.zzjK ^ state.zziI;
        state.zziI = state.zziI & ~state.zzhB;
        state.zziI = state.zzkj ^ state.zziI;
        state.zzjn = state.zziI ^ state.zzjn;
        // zziI is reused to hold zzjZ | zzjn right after zzjn absorbed the previous zziI.
        state.zziI = state.zzjZ | state.zzjn;
        state.zzjU = state.zzih & state.zzjU;
        state.zzjU = state.zzjx ^ state.zzjU;
        state.zzjU = state.zziF & ~state.zzjU;
        state.zziL = state.zzih & state.zziL;
        state.zziL = state.zzhJ | state.zziL;
        state.zzjd = state.zzih & ~state.zzjd;
        state.zzjd = state.zziX ^ state.zzjd;
        state.zzjd &= state.zziF;
        state.zzjd ^= state.zziT;
        state.zzjM = state.zzjd ^ state.zzjM;
        state.zzjR = state.zzih & ~state.zzjR;
        state.zzjR = state.zzkq ^ state.zzjR;
        state.zzjU = state.zzjR ^ state.zzjU;
        state.zzjU ^= state.zzhG;
        state.zzjX = state.zzjX & ~state.zzih;
        state.zzjX = state.zzhZ ^ state.zzjX;
        state.zzjH = state.zzjX ^ state.zzjH;
        state.zzjH = state.zzhB | state.zzjH;
        state.zzjH = state.zziR ^ state.zzjH;
        // zzhY changes here. The next steps pair it with zziE to form their OR, the bits of zziE
        // outside zzhY, and the bits of zzhY outside zziE.
        state.zzhY = state.zzjH ^ state.zzhY;
        state.zzjH = state.zziE | state.zzhY;
        // zzhY ^ (zziE | zzhY) equals zziE & ~zzhY. zziE = 1100 and zzhY = 1010 give an OR of 1110
        // and a result of 0100.
        state.zziR = state.zziE | state.zzhY;
        state.zziR = state.zzhY ^ state.zziR;
        // zzjX, zzjR and zzkq all start from the same value, zzhY & ~zziE. Each is later combined
        // with different fields, so they diverge.
        state.zzjX = state.zzhY & ~state.zziE;
        state.zzjR = state.zzhY & ~state.zziE;
        state.zzkq = state.zzhY & ~state.zziE;
        state.zziV = state.zziV | state.zzih;
        state.zziV = state.zzkk ^ state.zziV;
        state.zzjt = state.zziV ^ state.zzjt;
        state.zziz = state.zziz | state.zzih;
        state.zziL = state.zziz ^ state.zziL;
        state.zziL = state.zzhB | state.zziL;
        state.zziL = state.zzjt ^ state.zziL;
        state.zziy = state.zziL ^ state.zziy;
        state.zziL = state.zziy & ~state.zzii;
        state.zzjB = state.zzjB | state.zzih;
        state.zzjB = state.zzir ^ state.zzjB;
        state.zziK = state.zzjB ^ state.zziK;
        state.zzjq = state.zziK ^ state.zzjq;
        state.zziu = state.zzjq ^ state.zziu;
        state.zzjq = state.zzjM & ~state.zziu;
        // zziK must be computed before zzku is overwritten two lines down, since both start from
        // the zzku product set earlier. zzku then takes zzjo, and the result is folded into zziK.
        state.zziK = state.zzku & ~state.zzhW;
        state.zziK = state.zziA & state.zziK;
        state.zzku = state.zzku & ~state.zzhW;
        state.zzku = state.zzjo ^ state.zzku;
        state.zziK = state.zzku ^ state.zziK;
        state.zziK = state.zzhy | state.zziK;
        state.zziK = state.zzkB ^ state.zziK;
        state.zzjF = state.zziK ^ state.zzjF;
        // zzhT is updated from zzjF and becomes the main input for the next stretch, which
        // combines it mostly with zzhx, zzko, zzka, zzib and zzhL.
        state.zzhT = state.zzjF ^ state.zzhT;
        state.zzjF = state.zzka | state.zzhT;
        state.zziK = state.zzhx | state.zzhT;
        state.zzkB = state.zziK & ~state.zzko;
        state.zzku = state.zzka | state.zziK;
        state.zzjo = state.zziK & ~state.zzko;
        state.zzjB = state.zziK & ~state.zzhx;
        state.zzir = state.zzko | state.zziK;
        state.zzjt = state.zzhT ^ state.zzhx;
        state.zziz = state.zzko | state.zzjt;
        state.zziz = state.zzhT ^ state.zziz;
        state.zziV = state.zzjt & ~state.zzka;
        state.zzjE = state.zzjt ^ state.zzjE;
        state.zzjE = state.zzjE & ~state.zzka;
        state.zzjE = state.zziz ^ state.zzjE;
        // The zziz formed a few lines up as zzhT ^ (zzko | zzjt) has already been consumed by
        // zzjE. The new one, zzjt ^ (zzko | zzjt), equals zzko & ~zzjt; for example zzko = 0110
        // and zzjt = 0011 give 0111 and then 0100.
        state.zziz = state.zzko | state.zzjt;
        state.zziz = state.zzjt ^ state.zziz;
        state.zzku = state.zziz ^ state.zzku;
        state.zzku = state.zzib | state.zzku;
        state.zzku = state.zzjE ^ state.zzku;
        state.zzku = state.zzku & ~state.zzij;
        state.zzjE = state.zzjt ^ state.zzko;
        state.zziz = state.zzhL & state.zzhT;
        state.zzkk = state.zzhT ^ state.zzib;
        state.zzjd = state.zzkk ^ state.zzhL;
        state.zziT = state.zzib | state.zzhT;
        state.zziX = state.zzhL & ~state.zziT;
        state.zzkt = state.zziX ^ state.zzkt;
        // zzkt receives zzhD & ~(zziX ^ zzkt) and is not written again until it is combined with
        // zzkz and zziF much later.
        state.zzkt = state.zzhD & ~state.zzkt;
        state.zziT = state.zzhL & ~state.zziT;
        state.zziX = state.zzhT & ~state.zzhx;
        state.zzjx = state.zziX & ~state.zzko;
        state.zzjx = state.zzjB ^ state.zzjx;
        state.zzjx = state.zzka | state.zzjx;
        state.zzjo = state.zziX ^ state.zzjo;
        state.zzjo = state.zzjo & ~state.zzka;
        state.zzkj = state.zziX & ~state.zzko;
        state.zzkj = state.zzhT ^ state.zzkj;
        state.zzjx = state.zzkj ^ state.zzjx;
        state.zziX = state.zziX & ~state.zzko;
        state.zziX = state.zzjt ^ state.zziX;
        state.zzjs = state.zziX ^ state.zzjs;
        state.zzjs = state.zzjs & ~state.zzib;
        state.zzjs = state.zzjx ^ state.zzjs;
        state.zzjs = state.zzjs | state.zzij;
        // zzjx is zzhT & zzhx, so the next zziX, zzhx & ~zzjx, is the set of zzhx bits not in
        // zzhT. With zzhx = 1100 and zzhT = 1010, zzjx is 1000 and zziX is 0100.
        state.zzjx = state.zzhT & state.zzhx;
        state.zziX = state.zzhx & ~state.zzjx;
        state.zzjt = state.zzko | state.zziX;
        state.zzjt = state.zzjB ^ state.zzjt;
        state.zzjt = state.zzjt & ~state.zzka;
        state.zzjB = state.zzko | state.zziX;
        state.zzjF = state.zzjB ^ state.zzjF;
        state.zzjF = state.zzjF & ~state.zzib;
        state.zzjB = state.zzka | state.zzjB;
        state.zzjB = state.zzjE ^ state.zzjB;
        state.zzir = state.zziX ^ state.zzir;
        state.zziV = state.zzir ^ state.zziV;
        state.zziV = state.zziV & ~state.zzib;
        state.zzir = state.zzir & ~state.zzka;
        state.zzir = state.zzhT ^ state.zzir;
        state.zziV = state.zzir ^ state.zziV;
        state.zziV = state.zzij | state.zziV;
        state.zzir = state.zzjx & ~state.zzko;
        state.zzir = state.zzjx ^ state.zzir;
        state.zzir = state.zzir & ~state.zzka;
        state.zzkB = state.zzjx ^ state.zzkB;
        state.zzkB = state.zzkB ^ state.zzka;
        state.zziX = state.zzko | state.zzjx;
        state.zziX = state.zziK ^ state.zziX;
        state.zzjo = state.zziX ^ state.zzjo;
        state.zzjx = state.zzjx & ~state.zzko;
        state.zzjx = state.zzhT ^ state.zzjx;
        state.zzir = state.zzjx ^ state.zzir;
        state.zzir = state.zzir & ~state.zzib;
        state.zzir = state.zzkB ^ state.zzir;
        state.zziV = state.zzir ^ state.zziV;
        // zzhO absorbs the zziV result. Later steps mask zziS and zziA against this updated zzhO.
        state.zzhO = state.zziV ^ state.zzhO;
        state.zziV = state.zzhx & ~state.zzhT;
        state.zzjv = state.zziV ^ state.zzjv;
        state.zzjQ = state.zzjv ^ state.zzjQ;
        state.zzjQ = state.zzib | state.zzjQ;
        state.zzjQ = state.zzjo ^ state.zzjQ;
        state.zzjs = state.zzjQ ^ state.zzjs;
        // zzjg absorbs zzjs, and the next lines build the OR and one-sided differences of zzjg and
        // zzjn. zzjx, zziX and zziK all get the same OR, and only zziK is then reduced to zzjg &
        // ~zzjn; for example zzjg = 1100 and zzjn = 1010 give 1110 and then 0100.
        state.zzjg = state.zzjs ^ state.zzjg;
        state.zzjs = state.zzjg | state.zzjn;
        state.zzjQ = state.zzjn & ~state.zzjg;
        state.zzjo = state.zzjg | state.zzjn;
        state.zzir = state.zzjZ & state.zzjo;
        state.zzir = state.zzjQ ^ state.zzir;
        state.zzir = state.zzhE | state.zzir;
        state.zzjo = state.zzjo & ~state.zzhE;
        state.zzkB = state.zzjn & ~state.zzjg;
        state.zzjx = state.zzjg | state.zzjn;
        state.zziX = state.zzjg | state.zzjn;
        state.zziK = state.zzjg | state.zzjn;
        state.zziK = state.zzjn ^ state.zziK;
        state.zzjt = state.zzjv ^ state.zzjt;
        state.zzjt = state.zzjt ^ state.zzib;
        state.zzku = state.zzjt ^ state.zzku;
        // zzig takes the zzku result, and zzku is reused as zzig ^ zzhY. From here zzig, zzhY and
        // zziE are combined into many one-sided masks.
        state.zzig = state.zzku ^ state.zzig;
        state.zzku = state.zzig ^ state.zzhY;
        state.zzjR = state.zzku ^ state.zzjR;
        state.zzjt = state.zzku & ~state.zziE;
        state.zzjt = state.zzig ^ state.zzjt;
        state.zzjv = state.zzku ^ state.zziE;
        state.zzjE = state.zzig & state.zzhY;
        state.zzjH = state.zzjE ^ state.zzjH;
        // zzjE is zzhY & ~zzig, so zzkj = zzhY & ~zzjE reduces to zzhY & zzig. With zzhY = 1100
        // and zzig = 1010, zzjE is 0100 and zzkj is 1000.
        state.zzjE = state.zzhY & ~state.zzig;
        state.zzkj = state.zzhY & ~state.zzjE;
        state.zzjK = state.zzjE & ~state.zziE;
        state.zzjK = state.zzhY ^ state.zzjK;
        state.zzjJ = state.zzjE ^ state.zziE;
        state.zzjr = state.zzjE & ~state.zziE;
        state.zzjr = state.zzig ^ state.zzjr;
        state.zzke = state.zzig & ~state.zzhY;
        state.zzjX = state.zzke ^ state.zzjX;
        state.zziO = state.zziE | state.zzke;
        state.zziO = state.zzke ^ state.zziO;
        state.zziY = state.zziE | state.zzke;
        state.zzjS = state.zzke & ~state.zziE;
        // zzke is widened by zzhY and then masked by ~zziE twice: zziJ takes the masked copy, and
        // zzke itself is masked again before zzkj is XORed in.
        state.zzke = state.zzhY | state.zzke;
        state.zziJ = state.zzke & ~state.zziE;
        state.zzke = state.zzke & ~state.zziE;
        state.zzke = state.zzkj ^ state.zzke;
        state.zziB = state.zzhY | state.zzig;
        state.zziJ = state.zziB ^ state.zziJ;
        state.zzjl = state.zziE | state.zziB;
        state.zzjl = state.zzku ^ state.zzjl;
        state.zziV = state.zziV & ~state.zzka;
        state.zzjF = state.zziV ^ state.zzjF;
        state.zzjF = state.zzij | state.zzjF;
        state.zziV = state.zzib | state.zziV;
        state.zziV = state.zzjB ^ state.zziV;
        state.zzjF = state.zziV ^ state.zzjF;
        // zzhK absorbs zzjF. The name zzjF is then reused for zzhT & zzib, and later for zzhL
        // ANDed with that value.
        state.zzhK = state.zzjF ^ state.zzhK;
        state.zzjF = state.zzhT & state.zzib;
        state.zziz = state.zzjF ^ state.zziz;
        state.zzjF = state.zzhL & state.zzjF;
        state.zziV = state.zzib & ~state.zzhT;
        state.zzjB = state.zziV | state.zzhv;
        state.zzjB = state.zziz ^ state.zzjB;
        state.zzjB = state.zzhD & ~state.zzjB;
        state.zziz = state.zzib & ~state.zziV;
        state.zziU = state.zziz & ~state.zzhv;
        state.zzkC = state.zzhL & ~state.zziz;
        state.zzkC = state.zzhT ^ state.zzkC;
        state.zziz = state.zzhv | state.zziz;
        state.zziz = state.zzhT ^ state.zziz;
        state.zziz = state.zzhD & ~state.zziz;
        state.zzhw = state.zzhL & state.zziV;
        state.zzju = state.zziV ^ state.zzju;
        state.zzju = state.zzju | state.zzhv;
        state.zzju = state.zzkC ^ state.zzju;
        state.zzkC = state.zzhL & state.zziV;
        state.zzjF = state.zziV ^ state.zzjF;
        state.zzkz = state.zzhT & ~state.zzib;
        state.zzkD = state.zzhL & state.zzkz;
        state.zzkD = state.zziV ^ state.zzkD;
        state.zziV = state.zzkD | state.zzhv;
        state.zziV = state.zziM ^ state.zziV;
        state.zzkD = state.zzkD | state.zzhv;
        state.zzkD = state.zzjF ^ state.zzkD;
        state.zzjB = state.zzkD ^ state.zzjB;
        state.zzjB = state.zzjB & ~state.zziF;
        state.zzkC = state.zzkz ^ state.zzkC;
        state.zziT = state.zzkz ^ state.zziT;
        state.zzkD = state.zzhv | state.zziT;
        state.zzkD = state.zzjd ^ state.zzkD;
        state.zziz = state.zzkD ^ state.zziz;
        state.zziU = state.zziT ^ state.zziU;
        state.zziU = state.zzhD & ~state.zziU;
        state.zziU = state.zzju ^ state.zziU;
        state.zziT = state.zzhD & state.zziT;
        state.zziT = state.zziQ ^ state.zziT;
        state.zziT = state.zziF | state.zziT;
        state.zziT = state.zziU ^ state.zziT;
        // zzik absorbs this zziT, and zziT is rebuilt by a different chain whose result goes into
        // zzia.
        state.zzik = state.zziT ^ state.zzik;
        state.zzkz = state.zzib | state.zzkz;
        state.zziT = state.zzkz & ~state.zzhv;
        state.zziT = state.zzkC ^ state.zziT;
        state.zziT = state.zzhD & ~state.zziT;
        state.zziT = state.zziV ^ state.zziT;
        state.zziT = state.zziF & ~state.zziT;
        state.zziT = state.zziz ^ state.zziT;
        // zzia changes here and, with zziy, zzii and zziE, is the source of the masks computed in
        // the following group. Several of them start equal, for example zziU, zziQ, zzjj, zzkv and
        // zzja all begin as zziy & ~zzia, and they diverge as other terms are XORed in.
        state.zzia = state.zziT ^ state.zzia;
        state.zziT = state.zziy & state.zzia;
        state.zziV = state.zzia ^ state.zzii;
        state.zziT = state.zziV ^ state.zziT;
        state.zzkC = state.zziy & ~state.zziV;
        state.zzkC = state.zzia ^ state.zzkC;
        state.zziU = state.zziy & ~state.zzia;
        state.zziQ = state.zziy & ~state.zzia;
        state.zzju = state.zzia & ~state.zziE;
        state.zzkD = state.zzia & ~state.zzju;
        state.zzjF = state.zziE & state.zzia;
        state.zziM = state.zzia & ~state.zzii;
        state.zzkp = state.zziy & state.zziM;
        state.zzjD = state.zziy & state.zziM;
        state.zzjy = state.zziM | state.zzii;
        state.zzjk = state.zziy & state.zzjy;
        state.zzjk = state.zziM ^ state.zzjk;
        state.zzjy = state.zziy & state.zzjy;
        state.zzjj = state.zzii & state.zzia;
        state.zzkp = state.zzjj ^ state.zzkp;
        state.zziC = state.zziy & state.zzjj;
        state.zziQ = state.zzjj ^ state.zziQ;
        state.zzjj = state.zziy & ~state.zzia;
        state.zzjj = state.zziV ^ state.zzjj;
        state.zziP = state.zziE & ~state.zzia;
        // zziP is zziE & ~zzia, so zzia | zziP is zzia | zziE. With zzia = 1010 and zziE = 0110,
        // zziP is 0100 and zzhX is 1110.
        state.zzhX = state.zzia | state.zziP;
        state.zzkl = state.zzii & ~state.zzia;
        state.zziZ = state.zziy & state.zzkl;
        state.zziZ = state.zziV ^ state.zziZ;
        state.zzjI = state.zziy & state.zzkl;
        // zzkl still holds zzii & ~zzia, so zzii & ~zzkl reduces to zzii & zzia.
        state.zzjh = state.zzii & ~state.zzkl;
        state.zziL = state.zzjh ^ state.zziL;
        state.zzkn = state.zziy & ~state.zzjh;
        state.zzkn = state.zzii ^ state.zzkn;
        state.zziC = state.zzjh ^ state.zziC;
        state.zzkl = state.zziy & state.zzkl;
        state.zzkl = state.zzii ^ state.zzkl;
        state.zzjA = state.zziE ^ state.zzia;
        state.zzkv = state.zziy & ~state.zzia;
        state.zzkv = state.zzia ^ state.zzkv;
        state.zzja = state.zzia | state.zzii;
        state.zziU = state.zzja ^ state.zziU;
        state.zzkE = state.zziy & ~state.zzja;
        state.zzkE = state.zziV ^ state.zzkE;
        state.zzjI = state.zzja ^ state.zzjI;
        state.zzjD = state.zzja ^ state.zzjD;
        state.zzja = state.zziy & ~state.zzia;
        state.zzja = state.zzii ^ state.zzja;
        state.zziV = state.zzhL & state.zzkz;
        state.zziV = state.zzhv & state.zziV;
        state.zziV = state.zzjd ^ state.zziV;
        // zzkd and then zzjb absorb the result. zzjb later serves as the mask partner of zzhQ,
        // zzkw and zzhA.
        state.zzkd = state.zziV ^ state.zzkd;
        state.zzjB = state.zzkd ^ state.zzjB;
        state.zzjb = state.zzjB ^ state.zzjb;
        state.zzkz = state.zzhL & state.zzkz;
        state.zzkz = state.zzkk ^ state.zzkz;
        state.zzkz = state.zzkz | state.zzhv;
        state.zzkz = state.zzhw ^ state.zzkz;
        state.zzkt = state.zzkz ^ state.zzkt;
        state.zzkt = state.zziF | state.zzkt;
        state.zzkt = state.zziz ^ state.zzkt;
        // zzhW is XORed in as zzkt's last step here. It has not been rewritten at this point in
        // the method, so the value read is the one zzhW held on entry.
        state.zzkt = state.zzkt ^ state.zzhW;
        state.zzjc = state.zzjc & ~state.zzie;
        state.zzjc = state.zzkb ^ state.zzjc;
        state.zzjc = state.zzim & ~state.zzjc;
        state.zzjc = state.zziS ^ state.zzjc;
        // zzhP absorbs zzjc, and a new group begins from zzjc = zzhP & zzhz, mixed with zzif, zzhH
        // and zzjN.
        state.zzhP = state.zzjc ^ state.zzhP;
        state.zzjc = state.zzhP & state.zzhz;
        state.zziS = state.zzhz & ~state.zzjc;
        state.zzim = state.zzif & state.zzjc;
        state.zzim = state.zzjc ^ state.zzim;
        state.zzkb = state.zzif & ~state.zzjc;
        state.zzkb = state.zzjc ^ state.zzkb;
        state.zzkb = state.zzhH & state.zzkb;
        state.zziz = state.zzif & ~state.zzjc;
        state.zziz = state.zziS ^ state.zziz;
        state.zziz = state.zzhH & ~state.zziz;
        state.zziS = state.zzif & ~state.zzjc;
        state.zzkz = state.zzif & state.zzjc;
        // Java evaluates the right-hand side first, so this reads the current zzjc before
        // replacing it with zzif & ~zzjc. zzkb, zziz and zziS above took the same masked value
        // while zzjc was unchanged.
        state.zzjc = state.zzif & ~state.zzjc;
        state.zzhw = state.zzhP ^ state.zzhz;
        state.zzkk = state.zzhH & ~state.zzhw;
        state.zzkk = state.zzim ^ state.zzkk;
        state.zzkk = state.zzjN | state.zzkk;
        state.zzkz = state.zzhw ^ state.zzkz;
        state.zzkb = state.zzkz ^ state.zzkb;
        state.zzkz = state.zzhH & ~state.zzhw;
        state.zzim = state.zzif & state.zzhw;
        state.zzim = state.zzhz ^ state.zzim;
        state.zziz = state.zzim ^ state.zziz;
        state.zzim = state.zzif & state.zzhw;
        state.zzim = state.zzhP ^ state.zzim;
        state.zzjB = state.zzhH & ~state.zzim;
        state.zzjB = state.zzhP ^ state.zzjB;
        state.zzjB = state.zzjB & ~state.zzjN;
        state.zzkd = state.zzhH & ~state.zzim;
        state.zzkd = state.zziS ^ state.zzkd;
        state.zzkd = state.zzjN | state.zzkd;
        state.zzkd = state.zzkb ^ state.zzkd;
        state.zzkb = state.zzhP | state.zzhz;
        state.zziS = state.zzif & state.zzkb;
        state.zziS = state.zzhz ^ state.zziS;
        state.zziS = state.zzhH | state.zziS;
        state.zziS = state.zzim ^ state.zziS;
        state.zzkk = state.zziS ^ state.zzkk;
        state.zziS = state.zzjP & state.zzkk;
        state.zzkk = state.zzkk | state.zzjP;
        state.zzim = state.zzif & ~state.zzkb;
        state.zzim = state.zzhw ^ state.zzim;
        state.zzkz = state.zzim ^ state.zzkz;
        state.zzkz = state.zzkz & ~state.zzjN;
        state.zzkz = state.zziz ^ state.zzkz;
        state.zziz = state.zzkz & ~state.zzjP;
        state.zziz = state.zzkd ^ state.zziz;
        // zziG absorbs zziz, and zziz is reused to start the next chain from zziG masked by zzjj.
        state.zziG = state.zziz ^ state.zziG;
        state.zziz = state.zziG & ~state.zzjj;
        state.zziz = state.zzkC ^ state.zziz;
        state.zziz = state.zzjg | state.zziz;
        state.zzjh = state.zziG & ~state.zzjh;
        state.zzjh = state.zzjy ^ state.zzjh;
        state.zzjk = state.zzjk | state.zziG;
        state.zzjk = state.zzkn ^ state.zzjk;
        state.zzjy = state.zziG & state.zzjD;
        state.zzjy = state.zziL ^ state.zzjy;
        state.zzja = state.zziG & state.zzja;
        state.zzja = state.zzkE ^ state.zzja;
        state.zzja = state.zzjg | state.zzja;
        state.zzkC = state.zzii & ~state.zziG;
        state.zzkC = state.zzkp ^ state.zzkC;
        state.zzim = state.zziG & ~state.zzjD;
        state.zzim = state.zzjj ^ state.zzim;
        state.zzim = state.zzim & ~state.zzjg;
        state.zzim = state.zzjy ^ state.zzim;
        state.zzjy = state.zziG & state.zzkp;
        state.zzjy = state.zzkp ^ state.zzjy;
        state.zzjy = state.zzjg | state.zzjy;
        state.zzjy = state.zzjh ^ state.zzjy;
        state.zzjI = state.zziG & ~state.zzjI;
        state.zzjI = state.zzia ^ state.zzjI;
        state.zzjI = state.zzjI & ~state.zzjg;
        state.zzjI = state.zzjk ^ state.zzjI;
        state.zziQ = state.zziG & state.zziQ;
        state.zziQ = state.zzkn ^ state.zziQ;
        state.zziQ = state.zziQ & ~state.zzjg;
        state.zzkn = state.zziU | state.zziG;
        state.zzkn = state.zzjD ^ state.zzkn;
        state.zzkn = state.zzkn & ~state.zzjg;
        state.zzkn = state.zzkC ^ state.zzkn;
        state.zziU = state.zziG & ~state.zziU;
        state.zziU = state.zzkv ^ state.zziU;
        state.zziQ = state.zziU ^ state.zziQ;
        state.zziT = state.zziG & ~state.zziT;
        state.zziT = state.zziM ^ state.zziT;
        state.zziz = state.zziT ^ state.zziz;
        state.zzkv = state.zziG & state.zzkv;
        state.zzkv = state.zzkE ^ state.zzkv;
        state.zzja = state.zzkv ^ state.zzja;
        state.zzkl = state.zzkl & ~state.zziG;
        state.zzkl = state.zziL ^ state.zzkl;
        state.zzkl = state.zzjg | state.zzkl;
        state.zziC = state.zziG & ~state.zziC;
        state.zziC = state.zziZ ^ state.zziC;
        state.zzkl = state.zziC ^ state.zzkl;
        // zzkz takes zzjP & ~zzkz before zzkd is XORed in, and zziw then accumulates the result.
        state.zzkz = state.zzjP & ~state.zzkz;
        state.zzkz = state.zzkd ^ state.zzkz;
        state.zziw = state.zzkz ^ state.zziw;
        state.zzjc = state.zzkb ^ state.zzjc;
        state.zzji = state.zzjc ^ state.zzji;
        state.zzjB = state.zzji ^ state.zzjB;
        state.zzkk = state.zzjB ^ state.zzkk;
        state.zzis = state.zzkk ^ state.zzis;
        // zziS picks up zzjB and then zzie. With zzhO and later zziA, it becomes the source of the
        // masks built in the following lines.
        state.zziS = state.zzjB ^ state.zziS;
        state.zziS = state.zziS ^ state.zzie;
        state.zzjB = state.zzhO & state.zziS;
        state.zzjB = state.zziS ^ state.zzjB;
        state.zzkk = state.zzhO & state.zziS;
        state.zzji = state.zzhO & ~state.zziS;
        // zzie ^ (zzhW | zzie) equals zzhW & ~zzie. zzhW = 1100 and zzie = 1010 give an OR of 1110
        // and a result of 0100.
        state.zzhW = state.zzhW | state.zzie;
        state.zzhW = state.zzie ^ state.zzhW;
        state.zzjV = state.zzhW ^ state.zzjV;
        state.zzjV = state.zzjV & ~state.zzhy;
        state.zzjV = state.zzky ^ state.zzjV;
        state.zzjV = state.zzjV & ~state.zzhG;
        state.zzjV = state.zzjY ^ state.zzjV;
        // zzil absorbs zzjV and is the pivot for the next group, where it is ANDed or ORed with
        // one field per step before zzjP and zzid mask the results.
        state.zzil = state.zzjV ^ state.zzil;
        state.zzhM = state.zzhM & ~state.zzil;
        state.zzhM = state.zzjP & ~state.zzhM;
        state.zzjV = state.zzil & state.zzjO;
        state.zzjV = state.zziW ^ state.zzjV;
        state.zzhM = state.zzjV ^ state.zzhM;
        state.zzkc = state.zzil & state.zzkc;
        state.zzkc = state.zzjC ^ state.zzkc;
        state.zzkc = state.zzjP & state.zzkc;
        state.zzjV = state.zzil & ~state.zzhU;
        state.zzjV = state.zziH ^ state.zzjV;
        state.zzjV = state.zzjP & ~state.zzjV;
        state.zziH = state.zzil & ~state.zzit;
        state.zziH = state.zzjT ^ state.zziH;
        state.zzjm = state.zzil & ~state.zzjm;
        state.zzjm = state.zzkh ^ state.zzjm;
        state.zzkg = state.zzil & ~state.zzkg;
        state.zzkg = state.zzkm ^ state.zzkg;
        state.zzkg = state.zzjP & ~state.zzkg;
        state.zzjO = state.zzjO | state.zzil;
        state.zzjO = state.zzit ^ state.zzjO;
        state.zzjV = state.zzjO ^ state.zzjV;
        state.zzjV = state.zzjV & ~state.zzid;
        state.zzjV = state.zzhM ^ state.zzjV;
        // zziA absorbs zzjV. The lines after it build masks of zziA, zziS and zzhO; several are
        // taken twice so that one copy can be changed while the other is still needed.
        state.zziA = state.zzjV ^ state.zziA;
        state.zzjV = state.zzhO & state.zziA;
        state.zzhM = state.zziA & ~state.zziS;
        state.zzjO = state.zzhM ^ state.zzhO;
        state.zzhM = state.zzhO & state.zzhM;
        state.zzkm = state.zziS & ~state.zziA;
        state.zzji = state.zzkm ^ state.zzji;
        state.zzkh = state.zzhO & state.zzkm;
        state.zzkh = state.zzkm ^ state.zzkh;
        state.zzkk = state.zziA ^ state.zzkk;
        state.zziW = state.zziA | state.zziS;
        // zziW is zziA | zziS, so zziW & ~zziS reduces to zziA & ~zziS. zziA = 1100 and zziS =
        // 1010 give 1110 and then 0100.
        state.zzjY = state.zziW & ~state.zziS;
        state.zzky = state.zzhO & ~state.zzjY;
        state.zzie = state.zzhO & ~state.zziW;
        state.zzie = state.zziW ^ state.zzie;
        state.zzjc = state.zziA & state.zziS;
        state.zzkb = state.zzhO & ~state.zzjc;
        state.zzkz = state.zzhO & state.zzjc;
        state.zzkz = state.zzjc ^ state.zzkz;
        state.zzkd = state.zziS & ~state.zzjc;
        state.zzkb = state.zzkd ^ state.zzkb;
        state.zziC = state.zzhO & ~state.zzkd;
        state.zziC = state.zzkm ^ state.zziC;
        state.zziZ = state.zzhO & ~state.zzkd;
        state.zziZ = state.zziW ^ state.zziZ;
        // These two steps give zzkt & ~(zzhO & ~zzkd), reading zzkd before it is replaced. They
        // reuse the same product that zziC and zziZ took just above.
        state.zzkd = state.zzhO & ~state.zzkd;
        state.zzkd = state.zzkt & ~state.zzkd;
        state.zziL = state.zzhO & state.zzjc;
        state.zziL = state.zziW ^ state.zziL;
        state.zzkv = state.zziA ^ state.zziS;
        state.zzkE = state.zzhO & state.zziA;
        state.zzkE = state.zzkm ^ state.zzkE;
        state.zzhU = state.zzhU | state.zzil;
        state.zzhU = state.zzki ^ state.zzhU;
        state.zzkg = state.zzhU ^ state.zzkg;
        state.zziN = state.zziN & ~state.zzil;
        state.zziN = state.zzjP & ~state.zziN;
        state.zziN = state.zzjm ^ state.zziN;
        state.zzje = state.zzil | state.zzje;
        state.zzje = state.zzjT ^ state.zzje;
        state.zzkc = state.zzje ^ state.zzkc;
        state.zzkc = state.zzkc & ~state.zzid;
        state.zzkc = state.zzkg ^ state.zzkc;
        // zzhC absorbs zzkc and becomes the mask in the long run that follows, where most terms
        // are combined with zziw, zzio or zzhK before being folded into zzhx, zzhL, zzhR and zzhz.
        state.zzhC = state.zzkc ^ state.zzhC;
        state.zzkc = state.zziE & ~state.zzhC;
        state.zzkc = state.zzjF ^ state.zzkc;
        state.zzkc = state.zzkc & ~state.zzhK;
        state.zzkg = state.zzhX & ~state.zzhC;
        state.zzkg = state.zzhK | state.zzkg;
        state.zziB = state.zziB | state.zzhC;
        state.zziB = state.zziR ^ state.zziB;
        state.zziB = state.zziw & state.zziB;
        state.zzjr = state.zzjr & ~state.zzhC;
        state.zzjr = state.zziY ^ state.zzjr;
        state.zziY = state.zzhC & ~state.zzhX;
        state.zziY = state.zzhX ^ state.zziY;
        state.zziY = state.zzhK | state.zziY;
        state.zzjS = state.zzjS & ~state.zzhC;
        state.zzjS = state.zzig ^ state.zzjS;
        state.zzjS = state.zzjS & state.zziw;
        state.zzjH = state.zzjH | state.zzhC;
        state.zzjH = state.zzig ^ state.zzjH;
        state.zzjH = state.zziw & ~state.zzjH;
        state.zzjH = state.zzjr ^ state.zzjH;
        state.zzjH = state.zzio & state.zzjH;
        state.zzjr = state.zzjJ & ~state.zzhC;
        state.zzjr = state.zzjr & state.zziw;
        state.zzkj = state.zzhC | state.zzkj;
        state.zzkj = state.zzke ^ state.zzkj;
        state.zzke = state.zzhC & ~state.zzia;
        state.zzke = state.zzhK | state.zzke;
        state.zzjt = state.zzhC & state.zzjt;
        state.zzjt = state.zzig ^ state.zzjt;
        state.zzjt = state.zziw & ~state.zzjt;
        state.zziR = state.zzjJ & ~state.zzhC;
        state.zziR = state.zziJ ^ state.zziR;
        state.zziR = state.zziw & ~state.zziR;
        state.zziR = state.zzkj ^ state.zziR;
        state.zzkq = state.zzhC & state.zzkq;
        state.zzkq = state.zzkq & state.zziw;
        state.zzkj = state.zzju & ~state.zzhC;
        state.zzkj = state.zzkj & ~state.zzhK;
        state.zzjl = state.zzjl & ~state.zzhC;
        state.zzjr = state.zzjl ^ state.zzjr;
        state.zzjr = state.zzio & ~state.zzjr;
        state.zzjr = state.zziR ^ state.zzjr;
        // zzhx receives the zzjr result. zzhL, zzhR and zzhz receive theirs below in the same way,
        // with one XOR each.
        state.zzhx = state.zzjr ^ state.zzhx;
        state.zziO = state.zziO | state.zzhC;
        state.zziO = state.zzku ^ state.zziO;
        state.zziB = state.zziO ^ state.zziB;
        state.zzjH = state.zziB ^ state.zzjH;
        state.zzhL = state.zzjH ^ state.zzhL;
        state.zzjR = state.zzhC & ~state.zzjR;
        state.zzjR = state.zzig ^ state.zzjR;
        state.zzkq = state.zzjR ^ state.zzkq;
        state.zzkq = state.zzio & state.zzkq;
        state.zzjJ = state.zzhC | state.zzjJ;
        state.zzjJ = state.zzjE ^ state.zzjJ;
        state.zzjJ = state.zziw & ~state.zzjJ;
        state.zzjJ = state.zzjX ^ state.zzjJ;
        state.zzjJ = state.zzio & ~state.zzjJ;
        state.zzjK = state.zzhC & state.zzjK;
        state.zzjK = state.zzjv ^ state.zzjK;
        state.zzjt = state.zzjK ^ state.zzjt;
        state.zzkq = state.zzjt ^ state.zzkq;
        state.zzhR = state.zzkq ^ state.zzhR;
        state.zzjv = state.zzjv ^ state.zzhC;
        state.zzjS = state.zzjv ^ state.zzjS;
        state.zzjJ = state.zzjS ^ state.zzjJ;
        state.zzhz = state.zzjJ ^ state.zzhz;
        state.zzhN = state.zzil & state.zzhN;
        state.zzhN = state.zzit ^ state.zzhN;
        state.zzhN = state.zzjP & state.zzhN;
        state.zzhN = state.zziH ^ state.zzhN;
        state.zzkf = state.zzil & ~state.zzkf;
        state.zzkf = state.zzjW ^ state.zzkf;
        state.zzkf = state.zzjP & state.zzkf;
        state.zzkx = state.zzil & ~state.zzkx;
        state.zzkx = state.zzki ^ state.zzkx;
        state.zzkf = state.zzkx ^ state.zzkf;
        state.zzkf = state.zzkf | state.zzid;
        state.zzkf = state.zzhN ^ state.zzkf;
        // zziq absorbs zzkf and then masks four earlier results, whose outputs go into zziz, zzhD,
        // zzjP and zzhF.
        state.zziq = state.zzkf ^ state.zziq;
        state.zziz = state.zziq & state.zziz;
        state.zziz = state.zzim ^ state.zziz;
        state.zziz = state.zziz ^ state.zziD;
        state.zzja = state.zziq & ~state.zzja;
        state.zzja = state.zzjy ^ state.zzja;
        state.zzhD = state.zzja ^ state.zzhD;
        state.zziQ = state.zziq & state.zziQ;
        state.zziQ = state.zzjI ^ state.zziQ;
        state.zzjP = state.zziQ ^ state.zzjP;
        state.zzkn = state.zziq & ~state.zzkn;
        state.zzkn = state.zzkl ^ state.zzkn;
        state.zzhF = state.zzkn ^ state.zzhF;
        state.zzjL = state.zzil & state.zzjL;
        state.zzjL = state.zzjC ^ state.zzjL;
        state.zzjL = state.zzid | state.zzjL;
        state.zzjL = state.zziN ^ state.zzjL;
        // zzhQ absorbs zzjL, and the next lines pair it with zzjb and zzhY before zzhI is rebuilt
        // from zzhW.
        state.zzhQ = state.zzjL ^ state.zzhQ;
        state.zzjL = state.zzjb & ~state.zzhQ;
        state.zziN = state.zzjb & state.zzhQ;
        state.zziN = state.zzhQ ^ state.zziN;
        state.zziN = state.zzhY | state.zziN;
        state.zzhI = state.zzhW ^ state.zzhI;
        state.zzhW = state.zzhI & ~state.zzhy;
        state.zzhW = state.zzhI ^ state.zzhW;
        state.zzhW = state.zzhG | state.zzhW;
        state.zzhW = state.zzjz ^ state.zzhW;
        // zzin absorbs zzhW. With zzjN, zzhB, zziD and zziv, it feeds the group whose results end
        // in zzkl, zzhI, zzjp and zzkA.
        state.zzin = state.zzhW ^ state.zzin;
        state.zzhW = state.zzin & ~state.zzhB;
        state.zzjz = state.zzjN | state.zzin;
        // zzhG is reused to hold zzjN ^ zzin. zzhB | zzhG followed by an XOR with zzhG leaves zzhB
        // & ~zzhG in zzhI.
        state.zzhG = state.zzjN ^ state.zzin;
        state.zzhI = state.zzhB | state.zzhG;
        state.zzhI = state.zzhG ^ state.zzhI;
        state.zzhI = state.zzhI & ~state.zziD;
        state.zzhI = state.zziv & ~state.zzhI;
        state.zzjC = state.zzhB | state.zzhG;
        state.zzkn = state.zzin & ~state.zzjN;
        state.zzkl = state.zzkn & ~state.zzhB;
        state.zzkl = state.zzjz ^ state.zzkl;
        state.zzkl = state.zziD & ~state.zzkl;
        state.zzkl = state.zzhW ^ state.zzkl;
        state.zzkl = state.zziv & ~state.zzkl;
        state.zzhW = state.zzkn & ~state.zzhB;
        state.zzhW = state.zzkn ^ state.zzhW;
        state.zzhW = state.zzhW & state.zziD;
        state.zziQ = state.zzjN & ~state.zzin;
        state.zzjI = state.zziQ ^ state.zzhB;
        state.zzja = state.zzhB | state.zziQ;
        state.zzja = state.zzjN ^ state.zzja;
        state.zzkw = state.zzja ^ state.zzkw;
        state.zzkw = state.zziv & ~state.zzkw;
        state.zzja = state.zzhB | state.zziQ;
        state.zzja = state.zzkn ^ state.zzja;
        state.zzkn = state.zzin | state.zziQ;
        state.zzjy = state.zzkn & ~state.zzhB;
        state.zzjy = state.zzin ^ state.zzjy;
        state.zzjy = state.zziD & ~state.zzjy;
        state.zzjy = state.zzjI ^ state.zzjy;
        state.zzkl = state.zzjy ^ state.zzkl;
        state.zzjC = state.zzkn ^ state.zzjC;
        state.zzkn = state.zziD | state.zzjC;
        state.zzkn = state.zzjI ^ state.zzkn;
        state.zzhI = state.zzkn ^ state.zzhI;
        state.zzkn = state.zziQ & ~state.zzhB;
        state.zzkn = state.zziQ ^ state.zzkn;
        state.zzjp = state.zzkn ^ state.zzjp;
        state.zzjp = state.zziv & state.zzjp;
        state.zzjp = state.zzhW ^ state.zzjp;
        state.zzjp = state.zzif | state.zzjp;
        state.zzhW = state.zzhB | state.zziQ;
        state.zzhW = state.zziD | state.zzhW;
        state.zzhW = state.zzhB ^ state.zzhW;
        state.zzhW = state.zziv & state.zzhW;
        state.zzkn = state.zzhB | state.zziQ;
        state.zzkn = state.zzjz ^ state.zzkn;
        state.zzkA = state.zzkn ^ state.zzkA;
        state.zzkw = state.zzkA ^ state.zzkw;
        state.zzkw = state.zzkw & ~state.zzif;
        state.zzkw = state.zzhI ^ state.zzkw;
        // zzhA absorbs zzkw and then, with zzhQ, zzjb, zziu, zzjM and zzkt, drives a long group of
        // masks.
        state.zzhA = state.zzkw ^ state.zzhA;
        state.zzkw = state.zzhA ^ state.zzhQ;
        state.zzhI = state.zzjb & ~state.zzkw;
        state.zzhI = state.zzhY | state.zzhI;
        state.zzkA = state.zzjb & state.zzkw;
        state.zzjz = state.zzjb & ~state.zzkw;
        state.zzjI = state.zzjb & ~state.zzhA;
        state.zzjy = state.zzhA ^ state.zzjM;
        state.zzjy = state.zzkt | state.zzjy;
        state.zzim = state.zziu ^ state.zzhA;
        state.zzkf = state.zzim & ~state.zzkt;
        state.zzhN = state.zzim ^ state.zzjM;
        state.zzkx = state.zzhA & ~state.zzhQ;
        state.zzkx = state.zzjb & state.zzkx;
        state.zzki = state.zziu & state.zzhA;
        state.zzjW = state.zzjM & state.zzki;
        state.zzjW = state.zzki ^ state.zzjW;
        state.zzjW = state.zzkt | state.zzjW;
        state.zziH = state.zzhA & ~state.zzki;
        state.zzjJ = state.zzjM & ~state.zziH;
        state.zzjJ = state.zzim ^ state.zzjJ;
        state.zzjS = state.zziH ^ state.zzjM;
        state.zzjv = state.zzkt & ~state.zzjS;
        state.zzjS = state.zzjS ^ state.zzkt;
        state.zzkq = state.zzki ^ state.zzjM;
        state.zzjt = state.zzjM & state.zzki;
        state.zzjt = state.zzjt & ~state.zzkt;
        state.zzjK = state.zzjM & ~state.zzki;
        state.zzjX = state.zzjM & ~state.zzhA;
        state.zzjX = state.zzim ^ state.zzjX;
        state.zzjX = state.zzjX & state.zzkt;
        // zzim is reused for zzhA & zzhQ, which several of the following masks build on. Its
        // earlier value, zziu ^ zzhA, has already been consumed by zzkf, zzhN and zzjX.
        state.zzim = state.zzhA & state.zzhQ;
        state.zzjE = state.zzjb & ~state.zzim;
        state.zzjE = state.zzim ^ state.zzjE;
        state.zzjI = state.zzim ^ state.zzjI;
        state.zzjI = state.zzjI & ~state.zzhY;
        state.zzjz = state.zzim ^ state.zzjz;
        state.zzjz = state.zzhY | state.zzjz;
        state.zzkA = state.zzim ^ state.zzkA;
        state.zzjR = state.zzhY & ~state.zzkA;
        state.zzjR = state.zzjE ^ state.zzjR;
        state.zzjR = state.zzjR & ~state.zzig;
        state.zzkA = state.zzhY & state.zzkA;
        state.zzim = state.zzim & ~state.zzhY;
        state.zzjH = state.zzjb & state.zzhA;
        state.zzjH = state.zzkw ^ state.zzjH;
        state.zzjI = state.zzjH ^ state.zzjI;
        state.zzjR = state.zzjI ^ state.zzjR;
        state.zzjI = state.zzhA & ~state.zziu;
        state.zzjH = state.zzjI & state.zzkt;
        state.zzjH = state.zzhN ^ state.zzjH;
        state.zzhN = state.zzjM & state.zzjI;
        state.zzkf = state.zzjI ^ state.zzkf;
        state.zzkf = state.zzkf & state.zziS;
        state.zzjK = state.zzjI ^ state.zzjK;
        state.zzjK = state.zzjK & state.zzkt;
        state.zzjI = state.zzjM & state.zzhA;
        state.zzjI = state.zziH ^ state.zzjI;
        state.zzkw = state.zzjM & state.zzhA;
        state.zzkw = state.zzki ^ state.zzkw;
        state.zzjX = state.zzkw ^ state.zzjX;
        state.zzjX = state.zziS & ~state.zzjX;
        state.zzkw = state.zzhA | state.zzhQ;
        state.zzkx = state.zzkw ^ state.zzkx;
        state.zzhI = state.zzkx ^ state.zzhI;
        state.zzkx = state.zzkw & ~state.zzhQ;
        state.zzkx = state.zzjb & ~state.zzkx;
        state.zziB = state.zzhY | state.zzkw;
        state.zziB = state.zzjE ^ state.zziB;
        state.zziB = state.zziB & ~state.zzig;
        state.zzkw = state.zzjb & state.zzkw;
        state.zzkA = state.zzkw ^ state.zzkA;
        state.zzkA = state.zzkA | state.zzig;
        state.zzim = state.zzkw ^ state.zzim;
        state.zzim = state.zzim & ~state.zzig;
        state.zzim = state.zzhI ^ state.zzim;
        state.zzhI = state.zzim & ~state.zzjM;
        state.zzim = state.zzjM & ~state.zzim;
        state.zzkw = state.zziu | state.zzhA;
        // zzkw was reused as zziu | zzhA, so zzkw & ~zzhA equals zziu & ~zzhA. zziu = 1100 and
        // zzhA = 1010 give 1110 and then 0100.
        state.zzjE = state.zzkw & ~state.zzhA;
        state.zzjq = state.zzjE ^ state.zzjq;
        state.zzjq = state.zzkt & ~state.zzjq;
        state.zzjq = state.zzjI ^ state.zzjq;
        state.zzjq = state.zziS & ~state.zzjq;
        state.zzjI = state.zzjM & ~state.zzjE;
        state.zzjI = state.zzki ^ state.zzjI;
        state.zzjI = state.zzkt & ~state.zzjI;
        state.zziO = state.zzkt & ~state.zzjE;
        state.zzku = state.zziS & ~state.zzjE;
        state.zzku = state.zzjS ^ state.zzku;
        state.zzhN = state.zzkw ^ state.zzhN;
        state.zziO = state.zzhN ^ state.zziO;
        state.zzhN = state.zzjM & state.zzkw;
        state.zzhN = state.zzjE ^ state.zzhN;
        state.zzjI = state.zzhN ^ state.zzjI;
        state.zzjq = state.zzjI ^ state.zzjq;
        state.zzjI = state.zzjM & state.zzkw;
        state.zzjI = state.zzhA ^ state.zzjI;
        state.zzjK = state.zzjI ^ state.zzjK;
        state.zzkf = state.zzjK ^ state.zzkf;
        state.zzkf = state.zzic & ~state.zzkf;
        state.zzkf = state.zzku ^ state.zzkf;
        // zzhP absorbs zzkf for the second time in this method. zzkf is then reused for zzhP &
        // ~zzhz by masking zzhP with ~(zzhz & zzhP).
        state.zzhP = state.zzkf ^ state.zzhP;
        state.zzkf = state.zzhz & state.zzhP;
        state.zzkf = state.zzhP & ~state.zzkf;
        state.zzku = state.zzhz | state.zzhP;
        state.zzjK = state.zzku & ~state.zzhP;
        state.zzhN = state.zzhz ^ state.zzhP;
        state.zzjE = state.zzhP & ~state.zzhz;
        state.zzjS = state.zzhz & ~state.zzhP;
        state.zzjy = state.zzjI ^ state.zzjy;
        state.zzjX = state.zzjy ^ state.zzjX;
        state.zzjX = state.zzic & ~state.zzjX;
        state.zzjX = state.zzjq ^ state.zzjX;
        // zzjX takes zzhB as its last XOR and is then split by zziz into the bits set in both
        // fields and the bits set in zzjX alone.
        state.zzjX = state.zzjX ^ state.zzhB;
        state.zzjq = state.zzjX & ~state.zziz;
        state.zzjy = state.zzjX & state.zziz;
        state.zzkw = state.zzjM & state.zzkw;
        state.zzkw = state.zziu ^ state.zzkw;
        state.zzjt = state.zzkw ^ state.zzjt;
        state.zzjt = state.zziS & ~state.zzjt;
        state.zzjt = state.zzjH ^ state.zzjt;
        state.zzjH = state.zziu & ~state.zzhA;
        state.zzjH = state.zzjM & state.zzjH;
        state.zzjH = state.zzhA ^ state.zzjH;
        state.zzjH = state.zzkt & state.zzjH;
        state.zzjH = state.zzjJ ^ state.zzjH;
        state.zzjH = state.zziS & state.zzjH;
        state.zzjH = state.zziO ^ state.zzjH;
        state.zziO = state.zzhQ & ~state.zzhA;
        state.zzjL = state.zziO ^ state.zzjL;
        state.zzjz = state.zzjL ^ state.zzjz;
        state.zziB = state.zzjz ^ state.zziB;
        state.zzjz = state.zziB | state.zzjM;
        state.zzjz = state.zzjR ^ state.zzjz;
        state.zzjz = state.zzjz ^ state.zziv;
        state.zzjL = state.zziz & ~state.zzjz;
        state.zziB = state.zzjM & state.zziB;
        state.zziB = state.zzjR ^ state.zziB;
        // zziF absorbs zziB. zziF was read as a mask in earlier steps, so those steps saw the
        // value it had before this line.
        state.zziF = state.zziB ^ state.zziF;
        state.zzkx = state.zziO ^ state.zzkx;
        state.zziN = state.zzkx ^ state.zziN;
        state.zzkA = state.zziN ^ state.zzkA;
        state.zzim = state.zzkA ^ state.zzim;
        // zzid absorbs zzim after several earlier steps used zzid as a mask. The lines right after
        // it pair the new zzid with zzhF.
        state.zzid = state.zzim ^ state.zzid;
        state.zzim = state.zzhF & ~state.zzid;
        state.zzim = state.zzim & state.zzhx;
        state.zziN = state.zzhF & state.zzid;
        state.zzkx = state.zzhF & ~state.zzid;
        state.zziO = state.zzhF & ~state.zzid;
        state.zzhI = state.zzkA ^ state.zzhI;
        // zzko and then zzka receive their updates, and zzhI is set to their OR.
        state.zzko = state.zzhI ^ state.zzko;
        state.zzhI = state.zzjM & ~state.zzhA;
        state.zzhI = state.zzki ^ state.zzhI;
        state.zzhI = state.zzkt & ~state.zzhI;
        state.zzhI = state.zzkq ^ state.zzhI;
        state.zzhI = state.zziS & ~state.zzhI;
        state.zzhI = state.zzjW ^ state.zzhI;
        state.zzhI = state.zzic & state.zzhI;
        state.zzhI = state.zzjt ^ state.zzhI;
        state.zzka = state.zzhI ^ state.zzka;
        state.zzhI = state.zzko | state.zzka;
        state.zzjt = state.zzjM & ~state.zzhA;
        state.zzjt = state.zziH ^ state.zzjt;
        state.zzjv = state.zzjt ^ state.zzjv;
        state.zzjv = state.zziS & ~state.zzjv;
        state.zzjv = state.zzkw ^ state.zzjv;
        state.zzjv = state.zzic & ~state.zzjv;
        state.zzjv = state.zzjH ^ state.zzjv;
        // zzip absorbs zzjv. zzip was an input to the opening steps of the method, so the next
        // call starts from this changed value.
        state.zzip = state.zzjv ^ state.zzip;
        state.zzkn = state.zziv & state.zzkn;
        state.zziQ = state.zzhB | state.zziQ;
        state.zziQ = state.zzhG ^ state.zziQ;
        state.zzhG = state.zziD & state.zziQ;
        state.zzhG = state.zzjC ^ state.zzhG;
        state.zzkn = state.zzhG ^ state.zzkn;
        state.zzkn = state.zzkn | state.zzif;
        state.zzkn = state.zzkl ^ state.zzkn;
        // zzjG absorbs zzkn and, with zzjn, zzjg, zzjZ and zzhE, drives the closing group.
        state.zzjG = state.zzkn ^ state.zzjG;
        state.zzkn = state.zzjG & ~state.zzjn;
        state.zzkl = state.zzjg | state.zzkn;
        state.zzhG = state.zzjG & ~state.zzkn;
        state.zzjC = state.zzjg | state.zzhG;
        state.zzjv = state.zzjg | state.zzhG;
        state.zzjv = state.zzkn ^ state.zzjv;
        state.zzjH = state.zzjZ & ~state.zzjv;
        state.zzjs = state.zzkn ^ state.zzjs;
        state.zzkn = state.zzjs & state.zzjZ;
        state.zzkw = state.zzjG & ~state.zzjg;
        state.zzkw = state.zzjn ^ state.zzkw;
        state.zzjt = state.zzjn ^ state.zzjG;
        state.zziX = state.zzjt ^ state.zziX;
        state.zziH = state.zziX & ~state.zzjZ;
        state.zziH = state.zzjQ ^ state.zziH;
        state.zziH = state.zziH & ~state.zzhE;
        state.zzjt = state.zzjg | state.zzjt;
        state.zzjH = state.zzjt ^ state.zzjH;
        state.zzjQ = state.zzjG | state.zzjn;
        state.zzjW = state.zzjn & ~state.zzjG;
        state.zzkq = state.zzjW & state.zzjZ;
        state.zzkq = state.zzjn ^ state.zzkq;
        state.zzkq = state.zzkq & ~state.zzhE;
        state.zzki = state.zzjW & ~state.zzjg;
        state.zzki = state.zzjZ & ~state.zzki;
        state.zzki = state.zziX ^ state.zzki;
        state.zzir = state.zzki ^ state.zzir;
        state.zzjx = state.zzjW ^ state.zzjx;
        state.zzjx = state.zzjZ & ~state.zzjx;
        state.zzjx = state.zziK ^ state.zzjx;
        state.zzjx = state.zzjx & ~state.zzhE;
        state.zzjC = state.zzjW ^ state.zzjC;
        state.zziK = state.zzjg | state.zzjW;
        state.zziK = state.zzjQ ^ state.zziK;
        state.zziK = state.zziK & state.zzjZ;
        state.zziK = state.zzjv ^ state.zziK;
        state.zziH = state.zziK ^ state.zziH;
        state.zziH = state.zziH & ~state.zziG;
        state.zziK = state.zzjg | state.zzjW;
        state.zziK = state.zzjZ & ~state.zziK;
        state.zziK = state.zzjC ^ state.zziK;
        // zzjW is widened by zzjG only after its earlier value was used by zzkq, zzki, zzjx, zzjC
        // and zziK.
        state.zzjW = state.zzjG | state.zzjW;
        state.zzkB = state.zzjW ^ state.zzkB;
        state.zzkB = state.zzkB & ~state.zzjZ;
        state.zzkB = state.zzjs ^ state.zzkB;
        state.zzkB = state.zzkB & ~state.zzhE;
        state.zzkB = state.zziK ^ state.zzkB;
        // zzkB is ANDed with zziG rather than XOR-accumulated, so it keeps only the bits of the
        // combined value that zziG has set. Its previous contents still reach it through the zzjW
        // term above.
        state.zzkB = state.zziG & state.zzkB;

    }

}
