/*
 * Runs one fixed, branch-free sequence of bitwise AND, OR, XOR and NOT steps over the integer
 * fields of a shared zzf object, rewriting them in place. StateTransform keeps a reference to that
 * object, and process works only on its fields. Each step reads values left by earlier steps, so
 * the statement order defines the function. A second call starts from whatever the first call, or
 * any other holder of the same zzf, left behind. Every operator is bitwise, so each bit position
 * of the fields is transformed independently of the others.
 */
package unnamed;

import com.google.android.gms.internal.zzf;
import com.google.android.gms.internal.zzf$1;

/**
 * Holds no data of its own apart from the one reference. Two StateTransform instances built on the
 * same zzf therefore read and overwrite the same values.
 */
public final class StateTransform implements BlockTransform{
    /**
     * The reference is fixed at construction, but the fields behind it are rewritten by every
     * process call and stay visible to all other code that holds the same zzf.
     */
    final zzf state;

    /**
     * Only stores the reference; no field is read or reset, so the first process call starts from
     * the values the object already holds.
     */
    private StateTransform(zzf state) {
        this.state = state;
    }

    /**
     * Forwards to the private constructor. The extra zzf$1 parameter gives this constructor a
     * signature distinct from the private one, and only the state argument is kept.
     */
    public StateTransform(zzf state, zzf$1 accessMarker) {
        this(state);
    }
    
    /**
     * Straight-line code with no branches or loops, so the same steps run for every field value.
     * Each right-hand side reads the fields as they stand at that moment, which means a field's
     * meaning changes as it is reused. Many fields serve as temporaries that are overwritten
     * several times. Others are updated with ^= and carry the mixed result on to the next call.
     */
    @Override
    public void process(byte[] in, byte[] out) {
            // Reads the old zzjL and zzhU before zzjL is reassigned a few steps below. The
            // resulting zzkz is read only by the XOR into zzkn; after that, zzkz is replaced by
            // zzkp ^ zzii.
            state.zzkz ^= state.zzjL;
            state.zzkz ^= state.zzhU;
            state.zzkn ^= state.zzkz;
            // zzjM becomes (zzjM & zzhU) ^ zzkp using the previous zzkp. Both steps must precede
            // the reassignment of zzkp to zzhw ^ zziy; otherwise the new zzkp would be mixed in
            // instead.
            state.zzjM &= state.zzhU;
            state.zzjM ^= state.zzkp;
            state.zzkp = state.zzhw ^ state.zziy;
            // zzkz now equals zzhw ^ zziy ^ zzii. The OR-then-XOR pair that follows yields zzii &
            // ~zzkp. With zzii = 1100 and zzkp = 1010 in binary, the OR gives 1110, and XOR with
            // 1010 leaves 0100: the bits set in zzii but not in zzkp.
            state.zzkz = state.zzkp ^ state.zzii;
            state.zzjL = state.zzii | state.zzkp;
            state.zzjL ^= state.zzkp;
            // This updated zziQ is read once, when it is folded into zzjL below. zziQ is then
            // rebuilt from zzhw ^ zzhM.
            state.zziQ ^= state.zzjL;
            state.zzjL = state.zzii | state.zzkp;
            // x ^ -1 flips every bit because -1 has all bits set in two's complement, so a &= (b ^
            // -1) clears in a the bits that are set in b. For a = 1110 and b = 0110 in the low
            // bits, b ^ -1 ends in 1001 and the AND leaves 1000.
            state.zzjL &= (state.zziG ^ -1) /* ~ */;
            state.zzjL ^= state.zzku;
            state.zzkk ^= state.zzjL;
            // zzjL is rebuilt as (((zzhw & ~zzii) ^ zziy) | zziG) ^ zzkd, then ORed with zziq and
            // XORed with the zziQ from above. The zzkd read here is the incoming value, because
            // zzkd is reassigned only afterwards.
            state.zzjL = state.zzhw & (state.zzii ^ -1) /* ~ */;
            state.zzjL ^= state.zziy;
            state.zzjL |= state.zziG;
            state.zzjL ^= state.zzkd;
            state.zzjL |= state.zziq;
            state.zzjL ^= state.zziQ;
            // zziQ is reused for zziG & ~(((zzhw ^ zzhM) & zzhU) ^ zzkm), XORed with zzjM. Here
            // zzkm is still the incoming value and zzjM is the value updated at the start of
            // process.
            state.zziQ = state.zzhw ^ state.zzhM;
            state.zziQ &= state.zzhU;
            state.zziQ ^= state.zzkm;
            state.zziQ = state.zziG & (state.zziQ ^ -1) /* ~ */;
            state.zziQ ^= state.zzjM;
            state.zzjq ^= state.zziQ;
            // zzhV absorbs the accumulated zzjq. zzjq and zziQ are then immediately reused to hold
            // zzhV & ~zzil and zzil | zzhV, both taken from the new zzhV.
            state.zzhV ^= state.zzjq;
            state.zzjq = state.zzhV & (state.zzil ^ -1) /* ~ */;
            state.zziQ = state.zzil | state.zzhV;
            // zzkm = zziy & zzhw is a shared subterm feeding zzkd, zzka, zzji and zzkb. It is
            // later turned into zziy & ~zzhw by ANDing zziy with its complement.
            state.zzkm = state.zziy & state.zzhw;
            state.zzkd = state.zzkm & state.zziG;
            state.zzkd ^= state.zzkg;
            state.zzkd &= (state.zziq ^ -1) /* ~ */;
            // The incoming zzka absorbs zzkm and passes the result to zziN, which is then ORed
            // with zziq. zzka is then rebuilt as ((zzkm & ~zzii) ^ zzkp) | zziG, XORed with the
            // zzkz computed above.
            state.zzka ^= state.zzkm;
            state.zziN ^= state.zzka;
            state.zziN |= state.zziq;
            state.zzka = state.zzkm & (state.zzii ^ -1) /* ~ */;
            state.zzka ^= state.zzkp;
            state.zzka |= state.zziG;
            state.zzka ^= state.zzkz;
            // The zzjc chain ends by XORing into zziB. zzjc and zziP are then reused to capture
            // zzil & ~zziB and zzhV & ~zziB from the new zziB. zzjc takes one more XOR later
            // before it is reassigned.
            state.zzjc ^= state.zzka;
            state.zzjc |= state.zzia;
            state.zzjc ^= state.zziP;
            state.zziB ^= state.zzjc;
            state.zzjc = state.zzil & (state.zziB ^ -1) /* ~ */;
            state.zziP = state.zzhV & (state.zziB ^ -1) /* ~ */;
            // The incoming zzji is read here before zzji is overwritten. The next pair computes
            // (zzkm & ~zzii) ^ zzkm, which equals zzkm & zzii. Where zzii has a 1, the first term
            // is 0 and the XOR returns zzkm's bit; where zzii is 0, both terms match and cancel.
            state.zzka = state.zzii | state.zzkm;
            state.zzka ^= state.zzji;
            state.zzji = state.zzkm & (state.zzii ^ -1) /* ~ */;
            state.zzji ^= state.zzkm;
            state.zzkp = state.zzji & (state.zziG ^ -1) /* ~ */;
            state.zzkp ^= state.zzjg;
            state.zzkd ^= state.zzkp;
            state.zzkd |= state.zzia;
            state.zzkd ^= state.zzjL;
            // zziD, updated with the accumulated zzkd, is combined with zzhB, zzhJ and zzih to
            // build a family of terms. Many of these (zzjg, zzjX, zzku, zzkd, zzkA, zzjB, zzkp,
            // zzjC) are later merged with zzhZ.
            state.zziD ^= state.zzkd;
            state.zzkd = state.zzhB & state.zziD;
            state.zzjL = state.zzhB & (state.zziD ^ -1) /* ~ */;
            state.zzjL &= state.zzhJ;
            state.zzjL ^= state.zziD;
            state.zzjC ^= state.zziD;
            state.zzkp = state.zziD & (state.zzih ^ -1) /* ~ */;
            // zzjg and zzkp receive the same value, zzhB & zziD & ~zzih. zzkp then diverges: it is
            // XORed with zziD, folded into zzkA, masked by ~zzhJ and XORed with zziD again.
            state.zzjg = state.zzhB & state.zzkp;
            state.zzkp = state.zzhB & state.zzkp;
            state.zzkp ^= state.zziD;
            state.zzkA ^= state.zzkp;
            state.zzkp &= (state.zzhJ ^ -1) /* ~ */;
            state.zzkp ^= state.zziD;
            state.zzkg = state.zzih & (state.zziD ^ -1) /* ~ */;
            state.zzku = state.zzhB & state.zzkg;
            state.zzku ^= state.zzkg;
            state.zzku &= (state.zzhJ ^ -1) /* ~ */;
            state.zzkg = state.zzhB & state.zzkg;
            state.zzkg = state.zzhJ & (state.zzkg ^ -1) /* ~ */;
            state.zzkg ^= state.zzjC;
            // zzjC was last read when it was XORed into zzkg, and is now repurposed as zzih |
            // zziD. The zzjX pair that follows uses zzjC & ~zziD, which equals zzih & ~zziD. For
            // zzih = 1100 and zziD = 1010, that is 1110 & 0101 = 0100.
            state.zzjC = state.zzih | state.zziD;
            state.zzjx = state.zzhB & (state.zzjC ^ -1) /* ~ */;
            state.zzkd ^= state.zzjC;
            state.zzkd = state.zzhJ & (state.zzkd ^ -1) /* ~ */;
            state.zzjX = state.zzjC & (state.zziD ^ -1) /* ~ */;
            state.zzjX = state.zzhB & (state.zzjX ^ -1) /* ~ */;
            state.zzjX ^= state.zzjC;
            // zzjC switches meaning again, to zzih & zziD, so zzjz = zziD & ~zzjC reduces to zziD
            // & ~zzih. zzjo, zzjz, zzjj and zzkb below all read this version of zzjC.
            state.zzjC = state.zzih & state.zziD;
            state.zzjo = state.zzjC ^ state.zzhB;
            state.zzjo |= state.zzhJ;
            state.zzjz = state.zziD & (state.zzjC ^ -1) /* ~ */;
            state.zzjB = state.zzhB & (state.zzjz ^ -1) /* ~ */;
            // zziJ captures zzjB & zzhJ before zzjB is ORed with zzhJ. Swapping these two steps
            // would reduce zziJ to plain zzhJ, since (a | b) & b is b.
            state.zziJ = state.zzjB & state.zzhJ;
            state.zzjB |= state.zzhJ;
            state.zzjB ^= state.zzky;
            state.zzjz = state.zzhB & (state.zzjz ^ -1) /* ~ */;
            state.zzjz ^= state.zzjC;
            state.zzjo ^= state.zzjz;
            state.zzjj ^= state.zzjC;
            state.zzjj &= state.zzhJ;
            state.zzjj ^= state.zzky;
            // zzky is read by the two chains above before it is replaced by zzih ^ zziD. The new
            // value is masked against zzhB for zzkb, then XORed with zzhB to finish zziJ.
            state.zzky = state.zzih ^ state.zziD;
            state.zzkb = state.zzhB & (state.zzky ^ -1) /* ~ */;
            state.zzkb ^= state.zzjC;
            state.zzkd ^= state.zzkb;
            state.zzky ^= state.zzhB;
            state.zziJ ^= state.zzky;
            // zzkw collects zzji, zziq, zzjA, zzia and zzkk in that order and is then folded into
            // zzhF. zzjA is still the incoming value here, since it is reassigned only further on.
            state.zzkw ^= state.zzji;
            state.zzkw |= state.zziq;
            state.zzkw ^= state.zzjA;
            state.zzkw &= (state.zzia ^ -1) /* ~ */;
            state.zzkw ^= state.zzkk;
            state.zzhF ^= state.zzkw;
            // Since zzkm holds zziy & zzhw, zziy & ~zzkm equals zziy & ~zzhw. With zziy = 1100 and
            // zzhw = 1010, zzkm is 1000 and the result is 0100.
            state.zzkm = state.zziy & (state.zzkm ^ -1) /* ~ */;
            state.zzkm |= state.zzii;
            state.zzkm ^= state.zzkt;
            state.zzkt = state.zziG & (state.zzkm ^ -1) /* ~ */;
            state.zzkt ^= state.zzkz;
            state.zziH ^= state.zzkt;
            state.zzkm &= (state.zziG ^ -1) /* ~ */;
            state.zzkm ^= state.zzka;
            state.zziN ^= state.zzkm;
            state.zziN &= (state.zzia ^ -1) /* ~ */;
            state.zziN ^= state.zziH;
            // zzhD takes the accumulated zziN. The next nine assignments split zzhD against zzib
            // into a few basic terms stored under several names. zziN and zzkk both hold zzhD &
            // ~zzib. zziH, zzkt and zzkw hold zzhD & zzib. zzkm and zzka hold that AND masked by
            // ~zzhT. Each copy is changed separately later.
            state.zzhD ^= state.zziN;
            state.zziN = state.zzhD & (state.zzib ^ -1) /* ~ */;
            state.zziH = state.zzhD & state.zzib;
            state.zzkm = state.zziH & (state.zzhT ^ -1) /* ~ */;
            state.zzka = state.zziH & (state.zzhT ^ -1) /* ~ */;
            state.zzkt = state.zzhD & state.zzib;
            // (zzhD & ~zzib) ^ zzib equals zzhD | zzib. For zzhD = 1100 and zzib = 1010, the AND
            // gives 0100 and the XOR with 1010 gives 1110.
            state.zzkz = state.zzhD & (state.zzib ^ -1) /* ~ */;
            state.zzkz ^= state.zzib;
            state.zzkw = state.zzhD & state.zzib;
            state.zzkk = state.zzhD & (state.zzib ^ -1) /* ~ */;
            // zzjA now means zzhE & ~zzhw. It is folded into zzjR here and into zziK further
            // below, before being rebuilt from zzhM, zzhw and zzhU.
            state.zzjA = state.zzhE & (state.zzhw ^ -1) /* ~ */;
            state.zzjR ^= state.zzjA;
            state.zzjR &= (state.zziG ^ -1) /* ~ */;
            state.zzjR ^= state.zzjM;
            state.zzkq ^= state.zzjR;
            // After zzhZ is updated from zzkq, the block that follows derives many terms from
            // zzhZ, zzhv and zzix. zzjo = zzhv | zzhZ leads to zzjz = zzhv & ~zzhZ. zzjM = zzhv &
            // zzhZ and zziY = zzhv & ~zzhZ each seed several ANDs with zzix.
            state.zzhZ ^= state.zzkq;
            state.zzjg |= state.zzhZ;
            state.zzjg ^= state.zzjL;
            state.zzjX |= state.zzhZ;
            state.zzjX ^= state.zzjz;
            state.zzku |= state.zzhZ;
            state.zzku ^= state.zzjo;
            state.zzki ^= state.zzhZ;
            state.zzjo = state.zzhv | state.zzhZ;
            state.zzjz = state.zzjo & (state.zzhZ ^ -1) /* ~ */;
            state.zzjL = state.zzix & (state.zzjz ^ -1) /* ~ */;
            state.zzjL ^= state.zzhv;
            state.zzkq = state.zzix & (state.zzjo ^ -1) /* ~ */;
            state.zzkq ^= state.zzjo;
            state.zzjR = state.zzix & (state.zzjo ^ -1) /* ~ */;
            state.zzjM = state.zzhv & state.zzhZ;
            // zzji, zzky and zzkb start from the same zzix & zzjM. zzji and zzkb are immediately
            // XORed with different values, while zzky keeps the plain AND until it is masked by
            // ~zziF much later.
            state.zzji = state.zzix & state.zzjM;
            state.zzji ^= state.zzhv;
            state.zzky = state.zzix & state.zzjM;
            state.zzkb = state.zzix & state.zzjM;
            state.zzkb ^= state.zzhZ;
            state.zziY = state.zzhv & (state.zzhZ ^ -1) /* ~ */;
            state.zzjR ^= state.zziY;
            // zzjK, zzje, zzjn, zzkC and zziY all start as zzix & zziY using the zziY just
            // computed. zziY itself is overwritten last, so the other copies are taken before
            // their operand changes.
            state.zzjK = state.zzix & state.zziY;
            state.zziU = state.zziY ^ state.zzix;
            state.zzje = state.zzix & state.zziY;
            state.zzje ^= state.zzhZ;
            state.zzjn = state.zzix & state.zziY;
            state.zzkC = state.zzix & state.zziY;
            state.zzkC ^= state.zzjM;
            state.zziY = state.zzix & state.zziY;
            // zzjC still holds zzih & zziD here. Clearing its zzhZ bits and XORing zzjx, the saved
            // zzhB & ~(zzih | zziD), gives the value that is later combined with zzhR. zzjx is
            // reassigned right after this read.
            state.zzjC &= (state.zzhZ ^ -1) /* ~ */;
            state.zzjC ^= state.zzjx;
            state.zzjx = state.zzix & state.zzhZ;
            state.zzjx ^= state.zzjM;
            state.zzkD = state.zzhZ & (state.zzhv ^ -1) /* ~ */;
            state.zzjK ^= state.zzkD;
            state.zzkD = state.zzix & state.zzkD;
            state.zzkd |= state.zzhZ;
            state.zzkd ^= state.zzkg;
            state.zzkg = state.zzix & state.zzhZ;
            state.zzkg ^= state.zzhv;
            state.zzkA &= (state.zzhZ ^ -1) /* ~ */;
            state.zzkA ^= state.zzjj;
            state.zzjB &= (state.zzhZ ^ -1) /* ~ */;
            state.zzjB ^= state.zziJ;
            // zziJ is recomputed as zzhv ^ zzhZ; its previous value was already consumed by zzjB.
            // The new value is shared by zzjj, zzkD and zzjn before zziJ itself becomes (zzix &
            // ~zziJ) ^ zzhv.
            state.zziJ = state.zzhv ^ state.zzhZ;
            state.zzjj = state.zzix & (state.zziJ ^ -1) /* ~ */;
            state.zzkD ^= state.zziJ;
            state.zzjn ^= state.zziJ;
            state.zziJ = state.zzix & (state.zziJ ^ -1) /* ~ */;
            state.zziJ ^= state.zzhv;
            state.zzkp &= (state.zzhZ ^ -1) /* ~ */;
            state.zzkp ^= state.zzja;
            // The chain through zziK, zzjN and zzjm picks up zzjA, is turned into zzic & ~zzjm,
            // and takes the incoming zzhI before updating zzij. zzhI is reused for a new value two
            // steps later.
            state.zziK ^= state.zzjA;
            state.zzjN ^= state.zziK;
            state.zzjm ^= state.zzjN;
            state.zzjm = state.zzic & (state.zzjm ^ -1) /* ~ */;
            state.zzjm ^= state.zzhI;
            state.zzij ^= state.zzjm;
            // Four values built from the new zzij and zzhT form two equal pairs. zzjm and zzhI
            // hold zzhT & ~zzij; zzjN and zziK hold zzij | zzhT. Each copy is modified along a
            // different path later.
            state.zzjm = state.zzhT & (state.zzij ^ -1) /* ~ */;
            state.zzhI = state.zzhT & (state.zzij ^ -1) /* ~ */;
            state.zzjN = state.zzij | state.zzhT;
            state.zziK = state.zzij | state.zzhT;
            // (zzhM | zzhw) ^ zzhw reduces to zzhM & ~zzhw. It is then masked by zzhU and XORed
            // with zzkv before flowing through zzjh into zzhH.
            state.zzjA = state.zzhM | state.zzhw;
            state.zzjA ^= state.zzhw;
            state.zzjA &= state.zzhU;
            state.zzjA ^= state.zzkv;
            state.zzjh ^= state.zzjA;
            state.zzjh = state.zzic & (state.zzjh ^ -1) /* ~ */;
            state.zzjh ^= state.zzkn;
            state.zzhH ^= state.zzjh;
            // zzjv, masked by ~zzhx and XORed with zzke, feeds zziX, which is ORed with zziz and
            // XORed with zzjP before updating zzig. zzhx, zzjv, zzke, zziz and zzjP are all
            // changed only further down, so these reads see the incoming values.
            state.zzjv &= (state.zzhx ^ -1) /* ~ */;
            state.zzjv ^= state.zzke;
            state.zziX ^= state.zzjv;
            state.zziX |= state.zziz;
            state.zziX ^= state.zzjP;
            state.zzig ^= state.zziX;
            // The new zzig acts as a per-bit selector for several fields. Each field is ANDed with
            // zzig or its complement, XORed with a partner, and in some cases ORed with zziE or
            // zzjV. For zziL: where a zzig bit is 1, the result bit is zziL ^ zzhN; where it is 0,
            // the result is zzhN's bit alone.
            state.zziL &= state.zzig;
            state.zziL ^= state.zzhN;
            state.zziL |= state.zziE;
            // zzhN has already been read as zziL's partner; only now is it overwritten with ((zzig
            // & zziS) ^ zziI) | zzjV. The same read-before-overwrite order holds for zziS and zziT
            // below.
            state.zzhN = state.zzig & state.zziS;
            state.zzhN ^= state.zziI;
            state.zzhN |= state.zzjV;
            state.zzkf &= state.zzig;
            state.zzkf ^= state.zzjl;
            state.zziV = state.zzig & (state.zziV ^ -1) /* ~ */;
            state.zziV ^= state.zzjT;
            state.zziR &= state.zzig;
            state.zziR ^= state.zziT;
            state.zziR |= state.zziE;
            state.zziT = state.zzig & (state.zzjJ ^ -1) /* ~ */;
            state.zziT ^= state.zziW;
            state.zzhN ^= state.zziT;
            state.zziS &= state.zzig;
            state.zziS ^= state.zzkj;
            state.zziS |= state.zzjV;
            state.zzjQ &= state.zzig;
            state.zzjQ ^= state.zziO;
            state.zzjQ &= (state.zziE ^ -1) /* ~ */;
            state.zzjb = state.zzig & (state.zzjb ^ -1) /* ~ */;
            state.zzjb ^= state.zziM;
            state.zziL ^= state.zzjb;
            // zzhL takes the zziL accumulated through zzig. From here zzhL, zzib, zzhD, zzhT and
            // zzhv combine into terms such as zziL = zzib & zzhL, zziO = zzhD & zzhL and zziW =
            // zzhL & ~zzib, several of which are reused with new meanings.
            state.zzhL ^= state.zziL;
            state.zziL = state.zzib & state.zzhL;
            state.zzkw ^= state.zziL;
            state.zzkw |= state.zzhT;
            state.zzjb = state.zzib & (state.zziL ^ -1) /* ~ */;
            // zzjb becomes (zzhD & ~(zzib & ~zziL)) ^ zziL, where zzib & ~zziL is zzib & ~zzhL.
            // For zzib = 1100, zzhL = 1010 and zzhD = 1111: zziL is 1000, the inner term is 0100,
            // the AND-NOT gives 1011, and the XOR with 1000 yields 0011.
            state.zzjb = state.zzhD & (state.zzjb ^ -1) /* ~ */;
            state.zzjb ^= state.zziL;
            state.zziM = state.zzhD & state.zziL;
            state.zziO = state.zzhD & state.zzhL;
            state.zzkj = state.zziO & (state.zzhT ^ -1) /* ~ */;
            state.zzkj ^= state.zzkz;
            state.zziO |= state.zzhT;
            state.zziT = state.zzib & (state.zzhL ^ -1) /* ~ */;
            state.zziT ^= state.zzhD;
            state.zzka ^= state.zziT;
            state.zzka &= (state.zzhv ^ -1) /* ~ */;
            state.zziW = state.zzhL & (state.zzib ^ -1) /* ~ */;
            state.zzjT = state.zzhD & state.zziW;
            state.zzjT ^= state.zziL;
            state.zzjT |= state.zzhT;
            state.zzjT ^= state.zzjb;
            state.zzkt ^= state.zziW;
            state.zzjb = state.zzkt & (state.zzhT ^ -1) /* ~ */;
            state.zzjb ^= state.zziN;
            state.zzjb &= (state.zzhv ^ -1) /* ~ */;
            state.zzjb ^= state.zzkj;
            state.zzkt = state.zzhT & (state.zzkt ^ -1) /* ~ */;
            state.zzkt ^= state.zziN;
            state.zzkt |= state.zzhv;
            state.zzkj = state.zziW & (state.zzhv ^ -1) /* ~ */;
            state.zziW |= state.zzhT;
            // zziL now means zzhL | zzib. zzjl first becomes zziL ^ zzhD for zzkw, then zziL &
            // ~zzib, which equals zzhL & ~zzib. For zzhL = 1010 and zzib = 1100, the OR is 1110
            // and removing zzib's bits leaves 0010.
            state.zziL = state.zzhL | state.zzib;
            state.zzjl = state.zziL ^ state.zzhD;
            state.zzkw ^= state.zzjl;
            state.zzjl = state.zziL & (state.zzib ^ -1) /* ~ */;
            state.zzkk ^= state.zzjl;
            state.zziI = state.zzkk | state.zzhT;
            state.zziI ^= state.zziH;
            state.zziI &= (state.zzhv ^ -1) /* ~ */;
            state.zzkk |= state.zzhT;
            state.zzkk ^= state.zziT;
            state.zzkt ^= state.zzkk;
            state.zzkk = state.zzhD & (state.zziL ^ -1) /* ~ */;
            state.zzkk ^= state.zziL;
            state.zzkk = state.zzhT & (state.zzkk ^ -1) /* ~ */;
            state.zzkk ^= state.zzkz;
            state.zzkj ^= state.zzkk;
            // zzkk is reset to zzhL ^ zzib after its previous value was folded into zzkj. The new
            // value is a common subterm for zzkz, zziO, zzkm and zziM below.
            state.zzkk = state.zzhL ^ state.zzib;
            state.zzkz = state.zzhD & state.zzkk;
            state.zzkz ^= state.zzjl;
            state.zziW ^= state.zzkz;
            state.zziW &= (state.zzhv ^ -1) /* ~ */;
            state.zziW ^= state.zzjT;
            state.zziO ^= state.zzkk;
            state.zzka ^= state.zziO;
            state.zzkm ^= state.zzkk;
            state.zzkm |= state.zzhv;
            state.zzkm ^= state.zzkw;
            state.zziM ^= state.zzkk;
            state.zziM &= state.zzhT;
            state.zziM ^= state.zziN;
            state.zziI ^= state.zziM;
            // More zzig-selected updates follow. zzjy ends by XORing into zzhR, which then gates
            // zzjC, zzjg, zzjX and zzkA; these in turn update zzhY, zzic, zziu and zziy.
            state.zzjG &= state.zzig;
            state.zzjG ^= state.zzjW;
            state.zziS ^= state.zzjG;
            state.zzjJ = state.zzig & (state.zzjJ ^ -1) /* ~ */;
            state.zzjJ ^= state.zzjY;
            state.zzjJ |= state.zzjV;
            state.zzjy = state.zzig & (state.zzjy ^ -1) /* ~ */;
            state.zzjy ^= state.zzjF;
            state.zzjy &= (state.zziE ^ -1) /* ~ */;
            state.zzjy ^= state.zziV;
            state.zzhR ^= state.zzjy;
            // zzhR & ~zzjC keeps the zzhR bits where zzjC is clear, and zzjX and zzkA repeat this
            // shape. zzjg, by contrast, is ANDed with zzhR directly, so zzic gets bits from zzjg
            // only where zzhR is set.
            state.zzjC = state.zzhR & (state.zzjC ^ -1) /* ~ */;
            state.zzjC ^= state.zzjB;
            state.zzhY ^= state.zzjC;
            state.zzjg &= state.zzhR;
            state.zzjg ^= state.zzkp;
            state.zzic ^= state.zzjg;
            state.zzjX = state.zzhR & (state.zzjX ^ -1) /* ~ */;
            state.zzjX ^= state.zzkd;
            state.zziu ^= state.zzjX;
            state.zzkA = state.zzhR & (state.zzkA ^ -1) /* ~ */;
            state.zzkA ^= state.zzku;
            state.zziy ^= state.zzkA;
            // zzjI takes one more zzig-selected update and is merged into zzjJ. Then (zziC & zzjJ)
            // ^ zziS updates zziF. zziC is only read in this method, never assigned.
            state.zzjI = state.zzig & (state.zzjI ^ -1) /* ~ */;
            state.zzjI ^= state.zzkh;
            state.zzjJ ^= state.zzjI;
            state.zzjI = state.zziC & state.zzjJ;
            state.zzjI ^= state.zziS;
            state.zziF ^= state.zzjI;
            // The new zziF, together with zzih, selects bits for the block that follows. Many
            // terms are masked by ~zziF, XORed with a partner, ANDed with zzih or its complement,
            // and some are combined with zzip. The results update zzhG, zzia, zzhE, zzhW, zzik and
            // zziE.
            state.zzjI = state.zzkC & (state.zziF ^ -1) /* ~ */;
            state.zzjI ^= state.zziJ;
            state.zzjI = state.zzih & (state.zzjI ^ -1) /* ~ */;
            state.zziJ = state.zzjL & (state.zziF ^ -1) /* ~ */;
            state.zziJ ^= state.zzkb;
            state.zzjo &= (state.zziF ^ -1) /* ~ */;
            state.zzjo ^= state.zzji;
            state.zzjo = state.zzih & (state.zzjo ^ -1) /* ~ */;
            state.zzje &= (state.zziF ^ -1) /* ~ */;
            state.zzje ^= state.zzjL;
            state.zzji = state.zziF & (state.zzjK ^ -1) /* ~ */;
            state.zzji ^= state.zzjM;
            state.zzkq &= (state.zziF ^ -1) /* ~ */;
            state.zzkq ^= state.zzhZ;
            state.zzjo ^= state.zzkq;
            state.zzjo |= state.zzip;
            state.zzkq = state.zzjL & (state.zziF ^ -1) /* ~ */;
            state.zzkq ^= state.zzkC;
            state.zzkq = state.zzih & state.zzkq;
            state.zzkg |= state.zziF;
            state.zzkg ^= state.zziU;
            state.zzkq ^= state.zzkg;
            state.zzjo ^= state.zzkq;
            state.zzhG ^= state.zzjo;
            state.zziI &= (state.zziF ^ -1) /* ~ */;
            state.zziI ^= state.zzkt;
            state.zzia ^= state.zziI;
            // zzia and zziy are tabulated into basic two-input functions. For zzia = 1100 and zziy
            // = 1010: zziI is the OR, 1110; zzjo and zziU are zzia & ~zziy, 0100; zzkq is the AND,
            // 1000; zzkg and zzkh are zziy & ~zzia, 0010; and zzkb is the XOR, 0110. zziy & ~(zziy
            // & zzia) drops exactly zzia's bits from zziy.
            state.zziI = state.zzia | state.zziy;
            state.zzjo = state.zziI & (state.zziy ^ -1) /* ~ */;
            state.zzkq = state.zziy & state.zzia;
            state.zzkg = state.zziy & (state.zzkq ^ -1) /* ~ */;
            state.zziU = state.zzia & (state.zziy ^ -1) /* ~ */;
            state.zzkb = state.zzia ^ state.zziy;
            state.zzkh = state.zziy & (state.zzia ^ -1) /* ~ */;
            state.zzjn &= (state.zziF ^ -1) /* ~ */;
            state.zzjn ^= state.zzjz;
            state.zzjz = state.zziF | state.zzkD;
            state.zzjz ^= state.zzjR;
            state.zzjz = state.zzih & (state.zzjz ^ -1) /* ~ */;
            state.zzjz ^= state.zzje;
            state.zzjb |= state.zziF;
            state.zzjb ^= state.zzka;
            state.zzjb ^= state.zzjV;
            state.zzka = state.zziF & (state.zzhv ^ -1) /* ~ */;
            state.zzka ^= state.zzkC;
            state.zzka = state.zzih & state.zzka;
            state.zzka ^= state.zzji;
            state.zzka |= state.zzip;
            state.zzka ^= state.zzjz;
            state.zzhE ^= state.zzka;
            state.zzky &= (state.zziF ^ -1) /* ~ */;
            state.zzky ^= state.zziY;
            state.zzky = state.zzih & (state.zzky ^ -1) /* ~ */;
            state.zzky ^= state.zziJ;
            state.zzjx |= state.zziF;
            state.zzjx ^= state.zzjK;
            state.zzjI ^= state.zzjx;
            state.zziW = state.zziF & (state.zziW ^ -1) /* ~ */;
            state.zziW ^= state.zzkt;
            state.zzhW ^= state.zziW;
            state.zziW = state.zzhv & (state.zziF ^ -1) /* ~ */;
            state.zziW ^= state.zzki;
            state.zziW = state.zzih & (state.zziW ^ -1) /* ~ */;
            state.zzkj &= (state.zziF ^ -1) /* ~ */;
            state.zzkj ^= state.zzkm;
            // After zzik is updated, five fields (zzkj, zzkm, zzkt, zzjK, zziJ) take zzic & zzik.
            // zzki takes zzic & ~zzik, and zzjx takes (zzic & ~zzik) ^ zzik, which equals zzic |
            // zzik. Each copy is consumed separately later; for instance, zzjx loses zzhy's bits
            // once zzhy is updated.
            state.zzik ^= state.zzkj;
            state.zzkj = state.zzic & state.zzik;
            state.zzkm = state.zzic & state.zzik;
            state.zzki = state.zzic & (state.zzik ^ -1) /* ~ */;
            state.zzkt = state.zzic & state.zzik;
            state.zzjx = state.zzic & (state.zzik ^ -1) /* ~ */;
            state.zzjx ^= state.zzik;
            state.zzjK = state.zzic & state.zzik;
            state.zziJ = state.zzic & state.zzik;
            state.zzjL |= state.zziF;
            state.zzjL ^= state.zzjj;
            state.zziW ^= state.zzjL;
            state.zziW &= (state.zzip ^ -1) /* ~ */;
            state.zziW ^= state.zzky;
            // zziE is updated, and zziW is reused as zziE ^ zzia. This zziW is masked by ~zzhS
            // after zzhS has been updated.
            state.zziE ^= state.zziW;
            state.zziW = state.zziE ^ state.zzia;
            state.zzjM |= state.zziF;
            state.zzjM ^= state.zzkD;
            state.zzjM = state.zzih & (state.zzjM ^ -1) /* ~ */;
            state.zzjM ^= state.zzjn;
            state.zzjM |= state.zzip;
            state.zzjM ^= state.zzjI;
            // zzjM is finished by XORing zziC and keeps this value for the rest of the call. It
            // then serves as one of the gates in the final zzim block.
            state.zzjM ^= state.zziC;
            state.zzjJ |= state.zziC;
            state.zzjJ ^= state.zziS;
            // zziv is updated from zzjJ. The block that follows builds terms from zziv, zzhX,
            // zzif, zzin and zzhB, masked by ~zziD, and ends by updating zzhy, zzhA, zzhS and
            // zzhM. zziS = zziv & ~zzhX, so zzjI = zziv & ~zziS reduces to zziv & zzhX.
            state.zziv ^= state.zzjJ;
            state.zzjJ = state.zzhX | state.zziv;
            state.zzjJ = state.zzif & (state.zzjJ ^ -1) /* ~ */;
            state.zzjJ ^= state.zziv;
            state.zziS = state.zziv & (state.zzhX ^ -1) /* ~ */;
            state.zzjI = state.zziv & (state.zziS ^ -1) /* ~ */;
            state.zzjn = state.zzin | state.zzjI;
            state.zzkD = state.zzif & state.zziS;
            state.zzkD ^= state.zziS;
            // zzkr and zzjU are used as accumulators before being reused. The incoming zzkr
            // absorbs zziS, and the incoming zzjU absorbs zziS before it is overwritten with zzif
            // & ~zziv.
            state.zzkr ^= state.zziS;
            state.zzkr &= (state.zzin ^ -1) /* ~ */;
            state.zzkr ^= state.zzjO;
            state.zzkr = state.zzhB & state.zzkr;
            state.zzky = state.zzif & state.zziS;
            state.zzjU ^= state.zziS;
            state.zzkr ^= state.zzjU;
            state.zzkr &= (state.zziD ^ -1) /* ~ */;
            state.zzjU = state.zzif & (state.zziv ^ -1) /* ~ */;
            state.zzjt ^= state.zziv;
            state.zzjt &= (state.zzin ^ -1) /* ~ */;
            state.zzjt ^= state.zziv;
            state.zzjt = state.zzhB & state.zzjt;
            state.zzjt ^= state.zzjJ;
            state.zzjt |= state.zziD;
            state.zzjJ = state.zziv & (state.zzin ^ -1) /* ~ */;
            state.zzjJ ^= state.zzkD;
            state.zzjJ = state.zzhB & state.zzjJ;
            state.zzjJ ^= state.zzjD;
            state.zzjJ |= state.zziD;
            // zzjD changes from an incoming operand, read into zzjJ just above, to zzhX & ~ziv.
            // zzjL, zzky, zzjj and zzjD itself then derive from it; zzky's second step masks its
            // own first result by ~zzin.
            state.zzjD = state.zzhX & (state.zziv ^ -1) /* ~ */;
            state.zzjL = state.zzif & (state.zzjD ^ -1) /* ~ */;
            state.zzjL ^= state.zziv;
            state.zzjL |= state.zzin;
            state.zzjL ^= state.zzky;
            state.zzjL = state.zzhB & state.zzjL;
            state.zzky = state.zzif & (state.zzjD ^ -1) /* ~ */;
            state.zzky = state.zzky & (state.zzin ^ -1) /* ~ */;
            state.zzjj = state.zzjD & (state.zzin ^ -1) /* ~ */;
            state.zzjD = state.zzif & state.zzjD;
            state.zzjD ^= state.zzhX;
            state.zzjD &= state.zzin;
            state.zzjD = state.zzhB & (state.zzjD ^ -1) /* ~ */;
            state.zziY = state.zzhX & state.zziv;
            state.zzka = state.zzif & state.zziY;
            state.zzka ^= state.zziv;
            state.zzka = state.zzka & (state.zzin ^ -1) /* ~ */;
            state.zzka ^= state.zzkD;
            state.zzka = state.zzhB & (state.zzka ^ -1) /* ~ */;
            state.zziY ^= state.zzif;
            state.zziY &= state.zzin;
            state.zziY ^= state.zzjO;
            state.zziY = state.zzhB & state.zziY;
            // zzjO is overwritten with zzhX ^ zziv after its incoming value was read into zzkr and
            // zziY above. zzjn then becomes zzjO ^ zzif, and zzkD becomes that value ^ zzin.
            state.zzjO = state.zzhX ^ state.zziv;
            state.zzkD = state.zzif & (state.zzjO ^ -1) /* ~ */;
            state.zzkD ^= state.zzjI;
            state.zzjn ^= state.zzkD;
            state.zziY ^= state.zzjn;
            state.zzjn = state.zzjO ^ state.zzif;
            state.zzkD = state.zzjn ^ state.zzin;
            state.zzjD ^= state.zzkD;
            state.zzjt ^= state.zzjD;
            // After zzhy is updated, zzjx (holding zzic | zzik) loses the bits set in zzhy, and
            // zzjt is reused as zzhy & zzic.
            state.zzhy ^= state.zzjt;
            state.zzjx &= (state.zzhy ^ -1) /* ~ */;
            state.zzjt = state.zzhy & state.zzic;
            state.zzjU ^= state.zzjO;
            state.zzky ^= state.zzjU;
            state.zzka ^= state.zzky;
            state.zzjJ ^= state.zzka;
            state.zzhA ^= state.zzjJ;
            // After zzhA is updated, the next six assignments tabulate zzhA against zziu. For zzhA
            // = 1100 and zziu = 1010: zzjJ is the XOR, 0110; zzka is the OR, 1110; zzky = zzka &
            // ~zziu is 0100, equal to zzjU; zzjD is the AND, 1000; and zzkD = zziu & ~zzjD is
            // 0010.
            state.zzjJ = state.zzhA ^ state.zziu;
            state.zzka = state.zzhA | state.zziu;
            state.zzky = state.zzka & (state.zziu ^ -1) /* ~ */;
            state.zzjU = state.zzhA & (state.zziu ^ -1) /* ~ */;
            state.zzjD = state.zziu & state.zzhA;
            state.zzkD = state.zziu & (state.zzjD ^ -1) /* ~ */;
            state.zzjI = state.zzif & state.zzjO;
            state.zzjI ^= state.zziS;
            state.zzjj ^= state.zzjI;
            state.zzjI = state.zzhB & state.zzjj;
            state.zzjI ^= state.zzjj;
            state.zzjI |= state.zziD;
            state.zzjI ^= state.zziY;
            state.zzhS ^= state.zzjI;
            state.zziW &= (state.zzhS ^ -1) /* ~ */;
            state.zzjI = state.zzif & (state.zzjO ^ -1) /* ~ */;
            state.zzjI ^= state.zzjO;
            state.zzjI |= state.zzin;
            state.zzjI ^= state.zzjn;
            state.zzjL ^= state.zzjI;
            state.zzkr ^= state.zzjL;
            // zzhM is updated here, after its earlier reads in the zziQ and zzjA chains. zzjS then
            // takes one more zzig-selected update and flows through zzjQ into zzhz.
            state.zzhM ^= state.zzkr;
            state.zzjS = state.zzig & (state.zzjS ^ -1) /* ~ */;
            state.zzjS ^= state.zziZ;
            state.zzjQ ^= state.zzjS;
            state.zzhz ^= state.zzjQ;
            state.zzko |= state.zzhz;
            state.zzko ^= state.zzks;
            state.zzko = state.zzhH & (state.zzko ^ -1) /* ~ */;
            // With zzks = zzhV & zzhz, zzjQ = zzhz & ~zzks is zzhz & ~zzhV. For zzhz = 1100 and
            // zzhV = 1010, zzks is 1000 and zzjQ is 0100. The block then mixes zzhz, zzhV, zzil,
            // zziB and zzhH into updates of zziG, zziw, zzie and zzis.
            state.zzks = state.zzhV & state.zzhz;
            state.zzjQ = state.zzhz & (state.zzks ^ -1) /* ~ */;
            state.zzjS = state.zzil | state.zzjQ;
            state.zzjS ^= state.zzks;
            state.zziZ = state.zziB | state.zzjS;
            state.zzkr = state.zziB | state.zzjQ;
            state.zziQ ^= state.zzjQ;
            state.zzjQ ^= state.zzil;
            state.zzjL = state.zzil | state.zzks;
            state.zzjL ^= state.zzhz;
            state.zzjq ^= state.zzks;
            state.zzjq |= state.zziB;
            state.zzjq ^= state.zzjL;
            // (zzil | zzks) ^ zzks leaves zzil & ~zzks, which is then ORed with zziB. The zzjL
            // built just above was already consumed by zzjq.
            state.zzjL = state.zzil | state.zzks;
            state.zzjL ^= state.zzks;
            state.zzjL |= state.zziB;
            state.zzjI = state.zzil | state.zzks;
            state.zzjn = state.zzjs & state.zzhz;
            state.zzjn ^= state.zzkx;
            state.zzjn = state.zzhH & (state.zzjn ^ -1) /* ~ */;
            state.zzjO = state.zzhz & (state.zzil ^ -1) /* ~ */;
            state.zziY = state.zziB | state.zzjO;
            state.zziY ^= state.zzjQ;
            state.zzjs &= (state.zzhz ^ -1) /* ~ */;
            state.zzjs ^= state.zzkc;
            state.zzko ^= state.zzjs;
            state.zzkx |= state.zzhz;
            state.zzkx ^= state.zzjH;
            state.zzjH = state.zzhV & (state.zzhz ^ -1) /* ~ */;
            state.zzju |= state.zzhz;
            state.zzju ^= state.zzkl;
            state.zzjn ^= state.zzju;
            state.zzjZ &= state.zzhz;
            state.zzjZ ^= state.zzkc;
            state.zzkc = state.zzhV ^ state.zzhz;
            state.zzjI ^= state.zzkc;
            state.zzjI &= (state.zziB ^ -1) /* ~ */;
            state.zzju = state.zzkc & (state.zzil ^ -1) /* ~ */;
            state.zzjs = state.zzil | state.zzkc;
            state.zzjs ^= state.zzjH;
            state.zziP ^= state.zzjs;
            state.zzjs = state.zzkc & (state.zzil ^ -1) /* ~ */;
            state.zzjs ^= state.zzhV;
            state.zzjp &= (state.zzhz ^ -1) /* ~ */;
            state.zzjp ^= state.zzkl;
            state.zzjp &= state.zzhH;
            state.zzjp ^= state.zzkx;
            state.zzkx = state.zziB & (state.zzjp ^ -1) /* ~ */;
            state.zzkx ^= state.zzko;
            state.zziG ^= state.zzkx;
            state.zzjp &= (state.zziB ^ -1) /* ~ */;
            state.zzjp ^= state.zzko;
            state.zziw ^= state.zzjp;
            // After zziw is updated, three fields take zziw | zzhY. XORing zzhY back out reduces
            // zzkx to zziw & ~zzhY, and zzkl holds the XOR of the two.
            state.zzjp = state.zziw | state.zzhY;
            state.zzko = state.zziw | state.zzhY;
            state.zzkx = state.zziw | state.zzhY;
            state.zzkx ^= state.zzhY;
            state.zzkl = state.zzhY ^ state.zziw;
            state.zzjr &= (state.zzhz ^ -1) /* ~ */;
            state.zzjr ^= state.zzkB;
            state.zzjr &= state.zzhH;
            state.zzjr ^= state.zzjZ;
            state.zzjZ = state.zziB | state.zzjr;
            state.zzjZ ^= state.zzjn;
            state.zzie ^= state.zzjZ;
            // zzie and zzhy, with zzhG as a mask, give another table. For zzie = 1100 and zzhy =
            // 1010: zzjZ is 0010; zzkB = zzhy & ~zzjZ is 1000, equal to zzjH; zzjQ is 0100; zzjj
            // is 1110; zzji is 0110; zzkC is 1110. zziS and zzjz both hold zzjQ & zzhG, and zzje
            // and zzjR both hold zzhG & ~zzkC.
            state.zzjZ = state.zzhy & (state.zzie ^ -1) /* ~ */;
            state.zzkB = state.zzhy & (state.zzjZ ^ -1) /* ~ */;
            state.zzjH = state.zzie & state.zzhy;
            state.zzjQ = state.zzie & (state.zzhy ^ -1) /* ~ */;
            state.zzjj = state.zzhy | state.zzjQ;
            state.zziS = state.zzjQ & state.zzhG;
            state.zzjz = state.zzjQ & state.zzhG;
            state.zzji = state.zzie ^ state.zzhy;
            state.zzkC = state.zzie | state.zzhy;
            state.zzje = state.zzhG & (state.zzkC ^ -1) /* ~ */;
            state.zzjR = state.zzhG & (state.zzkC ^ -1) /* ~ */;
            state.zzkA = state.zzkC & state.zzhG;
            state.zzjr &= state.zziB;
            state.zzjr ^= state.zzjn;
            state.zzis ^= state.zzjr;
            // zzjr is rebuilt from zzhz several times, as zzhz & ~zzil, then zzhz & ~zzhV, then
            // zzhz & ~zzil again. Each intermediate value is consumed by the XORs and masks that
            // follow it before the next rebuild.
            state.zzjr = state.zzhz & (state.zzil ^ -1) /* ~ */;
            state.zzjr ^= state.zzkc;
            state.zzjL ^= state.zzjr;
            state.zzjr = state.zzhz & (state.zzhV ^ -1) /* ~ */;
            state.zzjn = state.zzjr & (state.zzil ^ -1) /* ~ */;
            state.zzjn ^= state.zzks;
            // zzku = (zzjr & ~zzil) ^ zzjr equals zzjr & zzil. With zzjr = 1100 and zzil = 1010,
            // the AND-NOT is 0100 and the XOR gives 1000.
            state.zzku = state.zzjr & (state.zzil ^ -1) /* ~ */;
            state.zzku ^= state.zzjr;
            state.zzjI ^= state.zzku;
            state.zzjr = state.zzjr & (state.zzil ^ -1) /* ~ */;
            state.zzjr ^= state.zzkc;
            state.zziZ ^= state.zzjr;
            state.zzjr = state.zzhz & (state.zzil ^ -1) /* ~ */;
            state.zzjr ^= state.zzks;
            state.zzjr &= (state.zziB ^ -1) /* ~ */;
            // zzks becomes zzhz | zzhV. The zzkc pair then equals zzks & zzil, and zzjO = (zzil |
            // zzks) ^ zzks equals zzil & ~zzks. zzjX = zzks & ~zzhz reduces to zzhV & ~zzhz.
            state.zzks = state.zzhz | state.zzhV;
            state.zzjr ^= state.zzks;
            state.zzkc = state.zzks & (state.zzil ^ -1) /* ~ */;
            state.zzkc ^= state.zzks;
            state.zzkc &= state.zziB;
            state.zzkc ^= state.zzjO;
            state.zzjO = state.zzil | state.zzks;
            state.zzjO ^= state.zzks;
            state.zzku = state.zziB | state.zzjO;
            state.zzku ^= state.zzjS;
            state.zzkr ^= state.zzjO;
            state.zzjS = state.zzjO & state.zziB;
            state.zzjX = state.zzks & (state.zzhz ^ -1) /* ~ */;
            state.zzjc ^= state.zzjX;
            state.zzjS ^= state.zzjX;
            state.zzjX = state.zziB | state.zzjX;
            state.zzjX ^= state.zzjO;
            state.zzju ^= state.zzks;
            state.zzju |= state.zziB;
            state.zzju ^= state.zziQ;
            // zzjk takes a zzig-selected update and feeds zzhx through zziR. The code then works
            // on the new zzhx with zzij, zzhT and zzib, and afterwards with zzid, zzhV, zzhF, zzjd
            // and zzjw.
            state.zzjk = state.zzig & (state.zzjk ^ -1) /* ~ */;
            state.zzjk ^= state.zzjf;
            state.zziR ^= state.zzjk;
            state.zzhx ^= state.zziR;
            // zziR = (zzhV & ~zzhx) ^ zzhx equals zzhV | zzhx. Further down, zzkd = zzhT & zzhx,
            // so zzkp = zzhx & ~zzkd equals zzhx & ~zzhT.
            state.zziR = state.zzhV & (state.zzhx ^ -1) /* ~ */;
            state.zziR ^= state.zzhx;
            state.zzjk = state.zzhx & (state.zzij ^ -1) /* ~ */;
            state.zzjf = state.zzhx ^ state.zzij;
            state.zziQ = state.zzhx & (state.zzhT ^ -1) /* ~ */;
            state.zzks = state.zziQ & (state.zzij ^ -1) /* ~ */;
            state.zzjN ^= state.zziQ;
            state.zzjN = state.zzib & (state.zzjN ^ -1) /* ~ */;
            state.zziQ = state.zzhx & (state.zzhF ^ -1) /* ~ */;
            state.zzjO = state.zzij | state.zzhx;
            state.zzkd = state.zzhT & state.zzhx;
            state.zzjg = state.zzkd & (state.zzij ^ -1) /* ~ */;
            state.zzks = state.zzkd ^ state.zzks;
            state.zzks |= state.zzib;
            state.zzjO = state.zzkd ^ state.zzjO;
            state.zzjO ^= state.zzib;
            state.zzkp = state.zzhx & (state.zzkd ^ -1) /* ~ */;
            state.zzjC = state.zzij | state.zzkp;
            state.zzjB = state.zzjC & (state.zzib ^ -1) /* ~ */;
            state.zzjC |= state.zzib;
            state.zzjk = state.zzkp ^ state.zzjk;
            state.zzjy = state.zzkd & (state.zzib ^ -1) /* ~ */;
            state.zziV = state.zzhx & (state.zzib ^ -1) /* ~ */;
            state.zzjF = state.zzhT & (state.zzhx ^ -1) /* ~ */;
            state.zzjG = state.zzjF & (state.zzij ^ -1) /* ~ */;
            state.zzjW = state.zzjF & (state.zzij ^ -1) /* ~ */;
            state.zzjW ^= state.zzhx;
            state.zzjW &= state.zzib;
            state.zzjW ^= state.zzkp;
            state.zzjm ^= state.zzjF;
            state.zzjm &= (state.zzib ^ -1) /* ~ */;
            state.zzjF = state.zzhT | state.zzhx;
            state.zzjG ^= state.zzjF;
            state.zziV ^= state.zzjG;
            state.zzjG = state.zzij | state.zzjF;
            state.zzjG = state.zzkd ^ state.zzjG;
            state.zzjG |= state.zzib;
            state.zzjG ^= state.zzjF;
            // zzjF widens from zzhT | zzhx to include zzij. It is folded into zzjN and zzjy, then
            // ORed with zzib, and only after that XORed with zzhI.
            state.zzjF = state.zzij | state.zzjF;
            state.zzjN ^= state.zzjF;
            state.zzjy ^= state.zzjF;
            state.zzjF |= state.zzib;
            state.zzkd = state.zzhx & (state.zzij ^ -1) /* ~ */;
            state.zziM = state.zzkd & (state.zzib ^ -1) /* ~ */;
            state.zziM ^= state.zzjf;
            // zzjf becomes zzhT ^ zzhx. It is used for zziN, zzkk, zzhI, zziK and zzjg, and
            // finally replaced by zzjf ^ zzij, which feeds zzjB.
            state.zzjf = state.zzhT ^ state.zzhx;
            state.zziN = state.zzij | state.zzjf;
            state.zziN |= state.zzib;
            state.zzkk = state.zzij | state.zzjf;
            state.zzkk ^= state.zzhx;
            state.zziN ^= state.zzkk;
            state.zzhI ^= state.zzjf;
            state.zzjF ^= state.zzhI;
            state.zzhI = state.zzjf & (state.zzij ^ -1) /* ~ */;
            state.zzhI = state.zzib & state.zzhI;
            state.zzhI = state.zzkd ^ state.zzhI;
            state.zziK ^= state.zzjf;
            state.zzjm ^= state.zziK;
            state.zzjg = state.zzjf ^ state.zzjg;
            state.zzks = state.zzjg ^ state.zzks;
            state.zzjf = state.zzjf ^ state.zzij;
            state.zzjB = state.zzjf ^ state.zzjB;
            // zzjE takes a zzig-selected update. The chain through zzjV and zzkf, using zziC as a
            // mask, ends in zzid, which then masks zzju, zzjX, zzkr, zzjs and zzjn.
            state.zzjE &= (state.zzig ^ -1) /* ~ */;
            state.zzjE ^= state.zzjY;
            state.zzjV = state.zzjE & (state.zzjV ^ -1) /* ~ */;
            state.zzjV = state.zzkf ^ state.zzjV;
            state.zzkf = state.zziC & state.zzjV;
            state.zzkf = state.zzhN ^ state.zzkf;
            state.zzid = state.zzkf ^ state.zzid;
            state.zzju = state.zzid | state.zzju;
            state.zzju = state.zzjc ^ state.zzju;
            state.zzjX = state.zzjX & (state.zzid ^ -1) /* ~ */;
            state.zzjX = state.zzjS ^ state.zzjX;
            state.zzjX = state.zzit & (state.zzjX ^ -1) /* ~ */;
            state.zzjS = state.zzhV & state.zzid;
            state.zzjc = state.zzjS & (state.zzhF ^ -1) /* ~ */;
            // zzkf = zzid | zzhx, and zzjY = zzkf & ~zzhx, which is zzid & ~zzhx. zzjf, zzjg and
            // zzjY then all take zzhV & ~zzjY; only zzjY goes on to be XORed with zzhx and masked
            // by ~zzhF.
            state.zzkf = state.zzid | state.zzhx;
            state.zzjE = state.zzkf | state.zzhF;
            state.zzjY = state.zzkf & (state.zzhx ^ -1) /* ~ */;
            state.zzjf = state.zzhV & (state.zzjY ^ -1) /* ~ */;
            state.zzjg = state.zzhV & (state.zzjY ^ -1) /* ~ */;
            state.zzjY = state.zzhV & (state.zzjY ^ -1) /* ~ */;
            state.zzjY ^= state.zzhx;
            state.zzjY &= (state.zzhF ^ -1) /* ~ */;
            state.zziK = state.zzhV & (state.zzkf ^ -1) /* ~ */;
            state.zziK |= state.zzhF;
            state.zzkd = state.zzhx & state.zzid;
            state.zzjg = state.zzkd ^ state.zzjg;
            state.zzkk = state.zzjg & (state.zzhF ^ -1) /* ~ */;
            state.zzkw = state.zzhx & (state.zzkd ^ -1) /* ~ */;
            state.zziO = state.zzhV & state.zzkd;
            state.zziO = state.zzkd ^ state.zziO;
            state.zzjE = state.zziO ^ state.zzjE;
            state.zzkr &= (state.zzid ^ -1) /* ~ */;
            state.zzkr = state.zziY ^ state.zzkr;
            // zzkr becomes zzit & ~zzkr, XORed with zzju, before updating zziq. zziq & zziI is
            // then stored back in zzkr for the zzii block further down.
            state.zzkr = state.zzit & (state.zzkr ^ -1) /* ~ */;
            state.zzkr = state.zzju ^ state.zzkr;
            state.zziq = state.zzkr ^ state.zziq;
            state.zzkr = state.zziq & state.zziI;
            state.zzjs &= (state.zzid ^ -1) /* ~ */;
            state.zzjs = state.zzkc ^ state.zzjs;
            state.zzjs = state.zzit & (state.zzjs ^ -1) /* ~ */;
            state.zzkc = state.zzid & (state.zzhx ^ -1) /* ~ */;
            state.zzju = state.zzhV & state.zzkc;
            state.zzju = state.zzkd ^ state.zzju;
            state.zzjc = state.zzju ^ state.zzjc;
            // zzjd and zzjw act as outer gates in this stretch. Terms are ANDed with zzjd or its
            // complement, then masked by ~zzjw or ORed with zzjw, before the sums reach zzii, zzim
            // and zzio.
            state.zzjc = state.zzjd & state.zzjc;
            state.zzjc ^= state.zzjE;
            state.zzjc &= (state.zzjw ^ -1) /* ~ */;
            state.zzju = state.zzjd & state.zzju;
            state.zzjE = state.zzhV & state.zzkc;
            state.zzjE = state.zzkf ^ state.zzjE;
            state.zzjE |= state.zzhF;
            state.zzjE = state.zziR ^ state.zzjE;
            state.zzjE = state.zzjd & (state.zzjE ^ -1) /* ~ */;
            state.zzjn = state.zzid | state.zzjn;
            state.zzjn = state.zzjL ^ state.zzjn;
            state.zzjs = state.zzjn ^ state.zzjs;
            // After zzhQ is updated, zzjn and zzjs both take zzhY & ~(zzhA ^ zzhQ). zzjL = (zzhQ &
            // ~zzhA) ^ zzhA equals zzhQ | zzhA: for zzhQ = 1100 and zzhA = 1010, the AND-NOT is
            // 0100 and the XOR is 1110.
            state.zzhQ ^= state.zzjs;
            state.zzjs = state.zzhA ^ state.zzhQ;
            state.zzjn = state.zzhY & (state.zzjs ^ -1) /* ~ */;
            state.zzjs = state.zzhY & (state.zzjs ^ -1) /* ~ */;
            state.zzjL = state.zzhQ & (state.zzhA ^ -1) /* ~ */;
            state.zzjL ^= state.zzhA;
            state.zziR = state.zzhV & (state.zzid ^ -1) /* ~ */;
            state.zziR = state.zzkd ^ state.zziR;
            state.zzkk = state.zziR ^ state.zzkk;
            state.zzkk = state.zzjd & (state.zzkk ^ -1) /* ~ */;
            state.zziR = state.zzhV & (state.zzid ^ -1) /* ~ */;
            state.zziR = state.zzhx ^ state.zziR;
            state.zziR &= (state.zzhF ^ -1) /* ~ */;
            state.zziR ^= state.zzjg;
            state.zziR = state.zzjd & state.zziR;
            state.zzjg = state.zzhx & (state.zzid ^ -1) /* ~ */;
            state.zzkd = state.zzhV & state.zzjg;
            state.zzkd = state.zzid ^ state.zzkd;
            state.zzkd |= state.zzhF;
            state.zzkf = state.zzjg ^ state.zzhV;
            state.zziY = state.zzhF & state.zzkf;
            state.zziY = state.zzjS ^ state.zziY;
            state.zziY = state.zzjd & state.zziY;
            state.zzjS = state.zzkf & (state.zzhF ^ -1) /* ~ */;
            state.zziQ = state.zzkf ^ state.zziQ;
            state.zziR = state.zziQ ^ state.zziR;
            state.zziR = state.zziR & (state.zzjw ^ -1) /* ~ */;
            state.zzjg = state.zzhV & state.zzjg;
            state.zzkd = state.zzjg ^ state.zzkd;
            state.zzkd = state.zzjd & state.zzkd;
            state.zzjg = state.zzid ^ state.zzhx;
            state.zziQ = state.zzhV & (state.zzjg ^ -1) /* ~ */;
            state.zziQ = state.zzkc ^ state.zziQ;
            state.zziQ = state.zzhF & state.zziQ;
            state.zziQ = state.zziO ^ state.zziQ;
            state.zziQ = state.zzjd & (state.zziQ ^ -1) /* ~ */;
            state.zzjS = state.zzjg ^ state.zzjS;
            state.zziY = state.zzjS ^ state.zziY;
            state.zziY |= state.zzjw;
            state.zzjS = state.zzjg ^ state.zzhF;
            state.zzkk = state.zzjS ^ state.zzkk;
            state.zziR = state.zzkk ^ state.zziR;
            // After zzii is updated, the block that follows combines it with zzia, zziq, zziG,
            // zziE, zzhS and the zzia/zziy table built earlier. Several table fields are
            // overwritten in this block, so each read must come before that field's reassignment.
            state.zzii ^= state.zziR;
            state.zziR = state.zzii | state.zzia;
            state.zziR = state.zziR & (state.zziq ^ -1) /* ~ */;
            // zzkk = zzia & ~zzii is XORed into the zzkr saved from zziq & zziI. zzkr then becomes
            // zziG with that result's bits cleared.
            state.zzkk = state.zzia & (state.zzii ^ -1) /* ~ */;
            state.zzkr = state.zzkk ^ state.zzkr;
            state.zzkr = state.zziG & (state.zzkr ^ -1) /* ~ */;
            state.zzkk = state.zzii | state.zzia;
            state.zzkk = state.zziI ^ state.zzkk;
            state.zzjS = state.zzkk & state.zziq;
            state.zzkk = state.zzkk & state.zziq;
            state.zziO = state.zzii | state.zzia;
            state.zziO = state.zzkq ^ state.zziO;
            state.zzkc = state.zziq & (state.zziO ^ -1) /* ~ */;
            state.zzkb = state.zzii | state.zzkb;
            state.zzkb = state.zzia ^ state.zzkb;
            // zzjT = (zziE & ~zzii) ^ zziE equals zziE & zzii. For zziE = 1100 and zzii = 1010,
            // the AND-NOT is 0100 and the XOR returns 1000.
            state.zzjT = state.zziE & (state.zzii ^ -1) /* ~ */;
            state.zzjT = state.zziE ^ state.zzjT;
            state.zzkz = state.zzjT & (state.zzia ^ -1) /* ~ */;
            state.zzjl = state.zzjT & (state.zzhS ^ -1) /* ~ */;
            state.zziL = state.zziI & (state.zzii ^ -1) /* ~ */;
            state.zziL = state.zzjo ^ state.zziL;
            state.zzkk = state.zziL ^ state.zzkk;
            state.zzkk = state.zziG & (state.zzkk ^ -1) /* ~ */;
            // zziL = (zzii | zziE) ^ zziE is zzii & ~zziE. zziT and zziL then both hold that value
            // ANDed with zzia.
            state.zziL = state.zzii | state.zziE;
            state.zziL = state.zziE ^ state.zziL;
            state.zziT = state.zziL & state.zzia;
            state.zziL = state.zziL & state.zzia;
            state.zziH = state.zzii | state.zzkg;
            state.zziX = state.zziq | state.zziH;
            state.zziX = state.zziO ^ state.zziX;
            state.zzkr = state.zziX ^ state.zzkr;
            state.zzjS = state.zziH ^ state.zzjS;
            state.zzjS = state.zziG & (state.zzjS ^ -1) /* ~ */;
            state.zzkg = state.zzii | state.zzkg;
            state.zzkg = state.zziI ^ state.zzkg;
            state.zzkc = state.zzkg ^ state.zzkc;
            state.zziH = state.zzia & (state.zzii ^ -1) /* ~ */;
            state.zziH = state.zzkh ^ state.zziH;
            state.zziH &= (state.zziq ^ -1) /* ~ */;
            state.zziH = state.zzkg ^ state.zziH;
            state.zziH = state.zziG & state.zziH;
            state.zziX = state.zziU & (state.zzii ^ -1) /* ~ */;
            state.zziX = state.zziy ^ state.zziX;
            state.zziR = state.zziX ^ state.zziR;
            state.zzkk = state.zziR ^ state.zzkk;
            state.zziR = state.zziU & (state.zzii ^ -1) /* ~ */;
            state.zziO = state.zzii | state.zziE;
            state.zziO = state.zzia & (state.zziO ^ -1) /* ~ */;
            state.zziO = state.zzhS | state.zziO;
            state.zzjP = state.zzii | state.zziI;
            state.zziz = state.zzii | state.zzjo;
            state.zziz = state.zzkq ^ state.zziz;
            state.zziz = state.zziq & (state.zziz ^ -1) /* ~ */;
            state.zziz = state.zzjP ^ state.zziz;
            state.zziH = state.zziz ^ state.zziH;
            // zziI has held zzia | zziy since the table was built. It now becomes ((zzia | zziy) ^
            // zzii) & zziq, is XORed with zziz (zzii & ~zzjo), and is ANDed with zziG.
            state.zziI = state.zziI ^ state.zzii;
            state.zziI = state.zziI & state.zziq;
            state.zziz = state.zzii | state.zzjo;
            state.zziz = state.zzjo ^ state.zziz;
            state.zziI = state.zziz ^ state.zziI;
            state.zziI = state.zziG & state.zziI;
            state.zzjP = state.zziz & (state.zziq ^ -1) /* ~ */;
            state.zzjP = state.zzkg ^ state.zzjP;
            state.zzjS = state.zzjP ^ state.zzjS;
            // zziU still holds zzia & ~zziy, so zziU & ~zzii keeps those bits only outside zzii
            // before zzkq is mixed in.
            state.zziU = state.zziU & (state.zzii ^ -1) /* ~ */;
            state.zziU = state.zzkq ^ state.zziU;
            state.zzkq = state.zziq & (state.zziU ^ -1) /* ~ */;
            state.zzkq = state.zzkb ^ state.zzkq;
            state.zzkb = state.zzii | state.zziy;
            state.zzkb = state.zziq & (state.zzkb ^ -1) /* ~ */;
            state.zzkb = state.zziX ^ state.zzkb;
            state.zziI = state.zzkb ^ state.zziI;
            state.zzkb = state.zzii | state.zziE;
            state.zziX = state.zziq & (state.zzii ^ -1) /* ~ */;
            state.zziX = state.zziR ^ state.zziX;
            state.zziX = state.zziG & (state.zziX ^ -1) /* ~ */;
            state.zziX = state.zzkq ^ state.zziX;
            // zzkq is replaced by zziE ^ zzii after its previous value, (zziq & ~zziU) ^ zzkb, was
            // consumed by zziX.
            state.zzkq = state.zziE ^ state.zzii;
            state.zzkz = state.zzkq ^ state.zzkz;
            state.zzkz = state.zzhS | state.zzkz;
            state.zzjo ^= state.zzii;
            state.zzjo = state.zzjo & state.zziq;
            state.zzjo = state.zziz ^ state.zzjo;
            state.zzjo = state.zziG & (state.zzjo ^ -1) /* ~ */;
            state.zzjo = state.zzkc ^ state.zzjo;
            // zzkh has held zziy & ~zzia since the table was built. After this read it is
            // rewritten in stages, ending as zzhS | ((zzia | (zziE & ~zzii)) ^ zzkq).
            state.zzkc = state.zzkh ^ state.zzii;
            state.zzkc = state.zziq & (state.zzkc ^ -1) /* ~ */;
            state.zzkc = state.zziU ^ state.zzkc;
            state.zzkc = state.zziG & state.zzkc;
            state.zzkh = state.zzkh & (state.zzii ^ -1) /* ~ */;
            state.zzkh = state.zzia ^ state.zzkh;
            state.zzkh = state.zziq & (state.zzkh ^ -1) /* ~ */;
            state.zzkc = state.zzkh ^ state.zzkc;
            state.zzkh = state.zziE & (state.zzii ^ -1) /* ~ */;
            state.zzkh = state.zzia | state.zzkh;
            state.zzkh = state.zzkq ^ state.zzkh;
            state.zzkh = state.zzhS | state.zzkh;
            // zzjg still holds zzid ^ zzhx here. The zzjf and zziK terms from the zzhV/zzhx
            // stretch are joined into zzjE, and zzkd and zziY then combine into the value that
            // updates zzim.
            state.zzjf = state.zzjg ^ state.zzjf;
            state.zziK = state.zzjf ^ state.zziK;
            state.zzjE = state.zziK ^ state.zzjE;
            state.zziK = state.zzhF & state.zzjg;
            state.zziK = state.zzkf ^ state.zziK;
            state.zzkd = state.zziK ^ state.zzkd;
            state.zziY = state.zzkd ^ state.zziY;
            // zzka, zzky, zzjU, zzjD, zzkD and zzjJ still hold the zzhA/zziu table, so each term
            // below is a function of zzim, zzhA and zziu, gated by zzjM, zzie and zzhW. For zzhA =
            // 1100, zziu = 1010 and zzim = 0110, zziY = zzka & ~zzim is 1000, and zzkd = 1000 ^
            // 0100 is 1100.
            state.zzim ^= state.zziY;
            state.zziY = state.zzka & (state.zzim ^ -1) /* ~ */;
            state.zzkd = state.zzka & (state.zzim ^ -1) /* ~ */;
            state.zzkd = state.zzky ^ state.zzkd;
            state.zziK = state.zzjM & state.zzkd;
            state.zzkf = state.zzjD & (state.zzim ^ -1) /* ~ */;
            state.zzkf = state.zzjM & state.zzkf;
            state.zzjf = state.zzjU & (state.zzim ^ -1) /* ~ */;
            state.zzjf = state.zzkD ^ state.zzjf;
            state.zzjf = state.zzie & (state.zzjf ^ -1) /* ~ */;
            state.zziU = state.zzim | state.zzhA;
            state.zziU = state.zziu ^ state.zziU;
            state.zziU = state.zzjM & state.zziU;
            state.zziz = state.zzhA & (state.zzim ^ -1) /* ~ */;
            state.zziz ^= state.zziu;
            state.zziR = state.zzhA & (state.zzim ^ -1) /* ~ */;
            state.zziR = state.zzka ^ state.zziR;
            state.zziR = state.zzjM & state.zziR;
            state.zzjP = state.zzhA & (state.zzim ^ -1) /* ~ */;
            state.zzjP = state.zzky ^ state.zzjP;
            state.zziR ^= state.zzjP;
            state.zziR = state.zzie & (state.zziR ^ -1) /* ~ */;
            state.zzjP = state.zzim | state.zzjD;
            state.zzkg = state.zzjM & (state.zzjP ^ -1) /* ~ */;
            state.zzjv = state.zzjU ^ state.zzim;
            state.zzkf = state.zzjv ^ state.zzkf;
            state.zzjv = state.zzka & (state.zzim ^ -1) /* ~ */;
            state.zzjv = state.zzhA ^ state.zzjv;
            state.zzjv |= state.zzjM;
            state.zzjv ^= state.zziz;
            state.zzke = state.zzjJ ^ state.zzim;
            state.zzke = state.zzjM & state.zzke;
            state.zzke = state.zziY ^ state.zzke;
            state.zzke = state.zzie & (state.zzke ^ -1) /* ~ */;
            state.zzke = state.zzjv ^ state.zzke;
            state.zzjv = state.zzim | state.zzjJ;
            state.zzjv = state.zzjM & state.zzjv;
            state.zzjv = state.zzkd ^ state.zzjv;
            state.zzjf = state.zzjv ^ state.zzjf;
            state.zzjv = state.zzhA & (state.zzim ^ -1) /* ~ */;
            state.zzjv = state.zzjJ ^ state.zzjv;
            state.zzjv = state.zzjM & (state.zzjv ^ -1) /* ~ */;
            state.zzjU = state.zzjU & (state.zzim ^ -1) /* ~ */;
            state.zzjU = state.zzka ^ state.zzjU;
            state.zzka = state.zzim | state.zzhA;
            state.zzka = state.zzjD ^ state.zzka;
            state.zzka |= state.zzjM;
            state.zzka = state.zzjP ^ state.zzka;
            state.zzka = state.zzie & state.zzka;
            state.zzka = state.zzkf ^ state.zzka;
            state.zzka = state.zzhW & (state.zzka ^ -1) /* ~ */;
            state.zzky = state.zzim | state.zzky;
            state.zzky = state.zzjD ^ state.zzky;
            state.zziK = state.zzky ^ state.zziK;
            state.zzky = state.zzkD ^ state.zzim;
            state.zzkf = state.zzjM & state.zzky;
            state.zzkf = state.zziz ^ state.zzkf;
            state.zziz = state.zzky ^ state.zzjM;
            state.zziR = state.zziz ^ state.zziR;
            state.zzka = state.zziR ^ state.zzka;
            state.zzka ^= state.zzjd;
            state.zzky = state.zzjM & (state.zzky ^ -1) /* ~ */;
            state.zzky = state.zzjU ^ state.zzky;
            state.zzky = state.zzie & state.zzky;
            state.zzky = state.zzkD ^ state.zzky;
            state.zzky = state.zzhW & (state.zzky ^ -1) /* ~ */;
            state.zzkD = state.zzhA & (state.zzim ^ -1) /* ~ */;
            state.zzkD = state.zzhA ^ state.zzkD;
            state.zzjv = state.zzkD ^ state.zzjv;
            state.zzjv = state.zzie & (state.zzjv ^ -1) /* ~ */;
            state.zzjv = state.zziK ^ state.zzjv;
            state.zzky = state.zzjv ^ state.zzky;
            // zzip is updated from zzky, which joins the zziK/zzjv term gated by zzie with a
            // zzhW-gated term. zzky is then reused as (zzim | zziu) ^ zzjD.
            state.zzip = state.zzky ^ state.zzip;
            state.zzky = state.zzim | state.zziu;
            state.zzky = state.zzjD ^ state.zzky;
            state.zziU = state.zzky ^ state.zziU;
            state.zziU = state.zzie & (state.zziU ^ -1) /* ~ */;
            state.zziU = state.zzkf ^ state.zziU;
            state.zziU &= state.zzhW;
            state.zziU = state.zzke ^ state.zziU;
            // zzhB absorbs zziU, built from zzke and a zzhW-gated term. zzhB is read early in
            // process, so the next call starts from this value.
            state.zzhB = state.zziU ^ state.zzhB;
            state.zziU = state.zzim | state.zzhA;
            state.zzkg = state.zziU ^ state.zzkg;
            state.zzjJ &= (state.zzim ^ -1) /* ~ */;
            state.zzjJ = state.zzie & state.zzjJ;
            state.zzjJ = state.zzkg ^ state.zzjJ;
            state.zzjJ = state.zzhW & state.zzjJ;
            state.zzjJ = state.zzjf ^ state.zzjJ;
            // zzhP is written only at this step. Its input zzjJ joins zzjf with a zzhW-gated term
            // built from zzkg and from the zzhA ^ zziu bits outside zzim, gated by zzie.
            state.zzhP = state.zzjJ ^ state.zzhP;
            // zzjg still holds zzid ^ zzhx. zzhV & zzjg is XORed with zzkw, which is zzhx & ~zzid,
            // and the result joins zzju; zzju is then ORed with zzjw and XORed with zzjE before
            // updating zzio.
            state.zzjg = state.zzhV & state.zzjg;
            state.zzjg = state.zzkw ^ state.zzjg;
            state.zzju = state.zzjg ^ state.zzju;
            state.zzju |= state.zzjw;
            state.zzju = state.zzjE ^ state.zzju;
            state.zzio = state.zzju ^ state.zzio;
            // The last steps tabulate zzio against zzhY and zziw. zzju = zzio | zzhY; zzjE = (zziw
            // | zzju) ^ zzhY, which is (zziw | zzio) & ~zzhY; zzjg = (zziw | zzio) ^ zzio, which
            // is zziw & ~zzio; and zzkw = zzio & ~zziw. For zziw = 1100, zzio = 1010 and zzhY =
            // 0110, these give 1110, 1000, 0100 and 0010.
            state.zzju = state.zzio | state.zzhY;
            state.zzjE = state.zziw | state.zzju;
            state.zzjE = state.zzhY ^ state.zzjE;
            state.zzjg = state.zziw | state.zzio;
            state.zzjg = state.zzio ^ state.zzjg;
            state.zzkw = state.zzio & (state.zziw ^ -1) /* ~ */;
    }
}
