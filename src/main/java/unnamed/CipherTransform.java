/*
 * Wraps a zzf state object and advances it through one fixed, branch-free Boolean circuit each
 * time transform is called. The public constructor hands the state to the private one, and
 * transform then reads and rewrites the state's integer fields in place. The only operators are
 * AND, OR, XOR and NOT, with no shifts or arithmetic, so each bit position of every field is
 * computed only from the same bit position of its inputs. Many fields are both inputs and reused
 * temporaries, so the order of the assignments is part of the result. Each call continues from
 * whatever the previous call left in the state.
 */
package unnamed;

import com.google.android.gms.internal.zzf;
import com.google.android.gms.internal.zzf$1;

/**
 * Puts a zzf state behind the BlockTransform method signature. All the work happens on the wrapped
 * object, so two instances built over the same zzf share, and both advance, the same fields.
 */
public final class CipherTransform implements BlockTransform {
    /**
     * Set once at construction and never reassigned, while the object it refers to is mutated on
     * every transform call. The field is package-private, so other classes in this package can
     * read or change the same fields between calls, and any such change feeds into the next call.
     */
    final zzf state;

    /**
     * Stores the reference without a null check. A null state is accepted here and only fails with
     * a NullPointerException at the first field access inside transform.
     */
    private CipherTransform(final zzf _state) {
        state = _state;
    }

    // The second argument only selects this overload and is not used.
    public CipherTransform(final zzf _state, final zzf$1 marker) {
        this(_state);
    }

    // Mixes the state fields in place; neither byte array is read or written.
    @Override
    public void transform(final byte in[], final byte out[]) {
        // zzis and zzic are never written in this method, so every use sees their entry values.
        // The first four lines split them into bitwise cases. With 4-bit examples zzis = 1100 and
        // zzic = 1010, zzjC = 1000, zzji = 1010 & 0011 = 0010, and zziZ = 1110.
        state.zzjC = state.zzis & state.zzic;
        state.zzji = state.zzic & ~ state.zzis;
        // zzic & ~(zzic & ~zzis) reduces to zzic & zzis, so zziL equals zzjC at this point. With
        // the example values, 1010 & ~0010 = 1000. Both fields are rewritten further down, so they
        // do not stay equal.
        state.zziL = state.zzic & ~ state.zzji;
        state.zziZ = state.zzis | state.zzic;
        // zzjs is folded with zzhJ and then feeds two separate XOR chains. One runs through zzjk
        // and zziS into zziu, and the other runs through zzje, zzka and zziR into zzhY. Because
        // XOR is its own inverse, a zero zzhJ leaves zzjs unchanged, and applying the same nonzero
        // value twice would cancel.
        state.zzjs = state.zzjs ^ state.zzhJ;
        state.zzjk = state.zzjs ^ state.zzjk;
        state.zziS = state.zzjk ^ state.zziS;
        // The AND-NOT clears in zziS every bit that is set in zzhB, before zziI is mixed in. For
        // example, zziS = 0110 and zzhB = 0100 give 0010.
        state.zziS = state.zziS & ~ state.zzhB;
        state.zziS = state.zziI ^ state.zziS;
        // zziu keeps its entry bits and flips exactly the bits set in the computed value. This X =
        // value ^ X form recurs for a set of fields throughout the method, while most other fields
        // are assigned outright and reused as scratch.
        state.zziu = state.zziS ^ state.zziu;
        state.zzje = state.zzjs ^ state.zzje;
        state.zzka = state.zzje ^ state.zzka;
        state.zziR = state.zzka ^ state.zziR;
        state.zzhY = state.zziR ^ state.zzhY;
        // zziR's previous value is consumed by the line above, so the field can be reused here for
        // zzhY & ~zziw. Swapping these two lines would fold the new value into zzhY instead.
        state.zziR = state.zzhY & ~ state.zziw;
        // The block that follows masks zzkd, zziY, zzjU, zzkf and zzkb with zzhI and zzig. Several
        // fields are read before they are overwritten. zzjj is read into zziV on the next line and
        // only then rebuilt, and zziY feeds zzjj before it is itself replaced. These lines
        // therefore cannot be reordered freely.
        state.zziV = state.zzhI & ~ state.zziV;
        state.zziV = state.zzjj ^ state.zziV;
        state.zzjj = state.zzkd & ~ state.zzhI;
        state.zzjj = state.zziY ^ state.zzjj;
        state.zzjj = state.zzig & state.zzjj;
        state.zzjT = state.zzhI & ~ state.zzjT;
        state.zzjT = state.zzjY ^ state.zzjT;
        state.zziY = state.zzhI & state.zziY;
        state.zziY = state.zziU ^ state.zziY;
        state.zziY = state.zzig & state.zziY;
        state.zzjU = state.zzhI & state.zzjU;
        state.zzjU = state.zzja ^ state.zzjU;
        state.zziY = state.zzjU ^ state.zziY;
        // Both lines read the same zziY, so the OR has to be taken before the AND overwrites it.
        // With zziC = 1100 and zziY = 1010, zzjU becomes 1110 and zziY becomes 1000.
        state.zzjU = state.zziC | state.zziY;
        state.zziY = state.zziC & state.zziY;
        state.zzkf = state.zzhI & ~ state.zzkf;
        state.zzkf = state.zzke ^ state.zzkf;
        state.zzjj = state.zzkf ^ state.zzjj;
        state.zzkf = state.zzhI & ~ state.zzkb;
        state.zzkf = state.zzjS ^ state.zzkf;
        state.zzkf = state.zzig & ~ state.zzkf;
        state.zzkf = state.zziV ^ state.zzkf;
        // zzkf keeps the value built over the lines above until it is masked with zziC again and
        // XORed with zzjj just before being folded into zziF. zzkf, zziC and zzjj are not written
        // in between, so that later step sees the same three values used here.
        state.zziV = state.zzkf & ~ state.zziC;
        state.zziV = state.zzjj ^ state.zziV;
        // This is the only assignment to zziv in this method, so every later read of zziv sees
        // this value.
        state.zziv = state.zziV ^ state.zziv;
        // zziV first holds zziv ^ zzhB so that it can feed zzjf. It is then overwritten with zziv
        // | zzhB, so the zzjf update has to sit between the two.
        state.zziV = state.zziv ^ state.zzhB;
        state.zzjf = state.zziV ^ state.zzjf;
        state.zziV = state.zziv | state.zzhB;
        // Because zziV is the OR of zziv and zzhB here, zzin & ~zziV keeps only the bits of zzin
        // outside both, and the next line clears those bits from zzhX. For example, zzin = 0111
        // and zziV = 0101 give 0010, and zzhX = 0110 then gives 0100.
        state.zzjS = state.zzin & ~ state.zziV;
        state.zzjS = state.zzhX & ~ state.zzjS;
        state.zzjS = state.zziN ^ state.zzjS;
        state.zzke = state.zziv ^ state.zzin;
        // zzja = zzhB & ~zziv is the basis for several terms below. Further down it is read, as
        // zzin & zzja, into two fields, and the second of those reads overwrites zzja itself.
        state.zzja = state.zzhB & ~ state.zziv;
        state.zziU = state.zzja & ~ state.zzhX;
        state.zziU = state.zziD & state.zziU;
        state.zziP = state.zzja ^ state.zziP;
        state.zzjY = state.zzin & state.zzja;
        state.zzka = state.zzin & ~ state.zzja;
        state.zzjK = state.zzka ^ state.zzjK;
        state.zzjK = state.zziD & ~ state.zzjK;
        state.zzjK = state.zzjS ^ state.zzjK;
        // This line and the next compute the same value, zzin & zzja. zzjS has to be taken first
        // because the second assignment replaces zzja, and the two copies then diverge as each is
        // combined further.
        state.zzjS = state.zzin & state.zzja;
        state.zzja = state.zzin & state.zzja;
        // zzka's previous value was last read into zzjK above, so the field is reused here as zziv
        // & zzhB. For example, zziv = 1100 and zzhB = 1010 give 1000.
        state.zzka = state.zziv & state.zzhB;
        state.zzjS = state.zzka ^ state.zzjS;
        state.zzjS = state.zzjS & ~ state.zzhX;
        state.zzje = state.zzin & state.zzka;
        state.zzje = state.zziV ^ state.zzje;
        state.zzje = state.zzhX | state.zzje;
        state.zzje = state.zziN ^ state.zzje;
        state.zzka = state.zzin & state.zzka;
        state.zzka = state.zziv ^ state.zzka;
        state.zzka = state.zzhX | state.zzka;
        state.zzka = state.zzjZ ^ state.zzka;
        state.zzka = state.zziD & ~ state.zzka;
        state.zzjz = state.zziv ^ state.zzjz;
        state.zzjZ = state.zzjz & ~ state.zzhX;
        state.zzjZ = state.zziD & state.zzjZ;
        state.zziN = state.zzjz & ~ state.zzhX;
        // zziV is rebuilt as zziv & ~zzhB, so the OR with zzhB on the next line equals zziv |
        // zzhB, the value zziV held after its earlier OR. For example, zziv = 1100 and zzhB = 1010
        // give zziV = 0100 and zzjs = 1110.
        state.zziV = state.zziv & ~ state.zzhB;
        state.zzjs = state.zzhB | state.zziV;
        state.zzjY = state.zzjs ^ state.zzjY;
        state.zziN = state.zzjY ^ state.zziN;
        state.zziN = state.zziD & state.zziN;
        state.zziN = state.zzje ^ state.zziN;
        state.zzje = state.zzjs & ~ state.zzhX;
        state.zzje = state.zzke ^ state.zzje;
        state.zzka = state.zzje ^ state.zzka;
        state.zziW = state.zzjs ^ state.zziW;
        state.zziW = state.zziD & ~ state.zziW;
        state.zziW = state.zziP ^ state.zziW;
        state.zziW = state.zzif & ~ state.zziW;
        // zzjs is narrowed by zzin and zzhX and then XORed with zzke, which holds zziv ^ zzin from
        // above. The result flows through zziU into zzhA.
        state.zzjs = state.zzin & state.zzjs;
        state.zzjs = state.zzhX & state.zzjs;
        state.zzjs = state.zzke ^ state.zzjs;
        state.zziU = state.zzjs ^ state.zziU;
        state.zziU = state.zzif & state.zziU;
        state.zziU = state.zzjK ^ state.zziU;
        // This is the only assignment to zzhA in this method. The combinations of zziu and zzhA
        // that follow, and every later read of zzhA, all use this value.
        state.zzhA = state.zziU ^ state.zzhA;
        // The next lines enumerate bitwise cases of zziu and zzhA. With zziu = 1100 and zzhA =
        // 1010, zziU = 0100, zzjK = 1110, zzke = 0110 and zziP = 1000. zzjs, built as (zzhA |
        // zziu) & ~zzhA, reduces to zziu & ~zzhA and equals zziU (0100). zzje, built as zzhA &
        // ~(zziu & zzhA), reduces to zzhA & ~zziu (0010).
        state.zziU = state.zziu & ~ state.zzhA;
        state.zzjK = state.zzhA | state.zziu;
        state.zzjs = state.zzjK & ~ state.zzhA;
        state.zzke = state.zziu ^ state.zzhA;
        state.zziP = state.zziu & state.zzhA;
        state.zzje = state.zzhA & ~ state.zziP;
        // zzhY is assigned only once, at the top of this method, and here it is set against zzhA.
        // zzjY and zziI end up with the same value, zzhY & ~zzhA, while zziS takes the OR of the
        // two.
        state.zzjY = state.zzhY & ~ state.zzhA;
        state.zziS = state.zzhA | state.zzhY;
        state.zziI = state.zzhY & ~ state.zzhA;
        state.zzjk = state.zzin & ~ state.zziV;
        state.zzjS = state.zzjk ^ state.zzjS;
        state.zzjl = state.zzjS ^ state.zzjl;
        state.zzjl = state.zzif & ~ state.zzjl;
        state.zzjl = state.zzka ^ state.zzjl;
        // zzhM takes the result of the zzjl chain, whose last step masks with zzif before XORing
        // with zzka. zzif is reassigned only much further down, so this step uses zzif's entry
        // value.
        state.zzhM = state.zzjl ^ state.zzhM;
        state.zzja = state.zziV ^ state.zzja;
        state.zzja = state.zzhX & state.zzja;
        state.zzja = state.zzjz ^ state.zzja;
        state.zzjZ = state.zzja ^ state.zzjZ;
        state.zzjZ = state.zzif & ~ state.zzjZ;
        state.zzjZ = state.zziN ^ state.zzjZ;
        // zzhy is folded here and then split against zzie. The next two lines put the same value,
        // zzhy & ~zzie, into zzjZ and zziN, which are kept apart because each is rebuilt
        // differently below. For example, zzhy = 1100 and zzie = 1010 give 0100 for both and 1000
        // for zzja.
        state.zzhy = state.zzjZ ^ state.zzhy;
        state.zzjZ = state.zzhy & ~ state.zzie;
        state.zziN = state.zzhy & ~ state.zzie;
        state.zzja = state.zzhy & state.zzie;
        state.zzjz = state.zzin & state.zziV;
        state.zzjz = state.zziV ^ state.zzjz;
        state.zzjz = state.zzhX & state.zzjz;
        state.zzjz = state.zziD & ~ state.zzjz;
        state.zzjz = state.zzjf ^ state.zzjz;
        state.zziW = state.zzjz ^ state.zziW;
        // This is the only assignment to zzhS. It later masks many of the terms built from zziE,
        // zzhC and zzii.
        state.zzhS = state.zziW ^ state.zzhS;
        state.zzkf = state.zziC & ~ state.zzkf;
        state.zzkf = state.zzjj ^ state.zzkf;
        // zziF is assigned only here, and it then drives the long block below. Together with zzih
        // and zzix it forms bitwise cases such as zzih & zziF, zzix & ~zziF, zzix ^ zziF and zziF
        // | zzix. These cases feed zzia, zzhW, zziC, zzik, zziE, zzhG and zzhE.
        state.zziF = state.zzkf ^ state.zziF;
        state.zzkf = state.zzih & state.zziF;
        state.zzjj = state.zzix & ~ state.zziF;
        state.zziW = state.zzih & state.zzjj;
        state.zziW = state.zziW & ~ state.zzhZ;
        // zzkc and zzjN are read here with their entry values and overwritten in the same step, so
        // their old contents are consumed at this point.
        state.zzkc = state.zzkc & ~ state.zziF;
        state.zzkc = state.zziX ^ state.zzkc;
        state.zzjN = state.zzjN & state.zziF;
        state.zzjN = state.zziX ^ state.zzjN;
        state.zziX = state.zzix ^ state.zziF;
        state.zzjw = state.zziX ^ state.zzjw;
        state.zzjz = state.zzhZ & ~ state.zzjw;
        // These three lines store the same value, zzih & zziX, in zzjf, zziV and zzjl, and each
        // copy then goes down its own chain. zziX is overwritten only afterwards, so all three
        // lines must come before that assignment.
        state.zzjf = state.zzih & state.zziX;
        state.zziV = state.zzih & state.zziX;
        state.zzjl = state.zzih & state.zziX;
        state.zzjl = state.zzjj ^ state.zzjl;
        state.zzjl = state.zzjl & state.zzhZ;
        state.zzjl = state.zzjp ^ state.zzjl;
        state.zzjl = state.zzhv & ~ state.zzjl;
        state.zziX = state.zzih & ~ state.zziX;
        state.zziX = state.zzix ^ state.zziX;
        state.zzjz = state.zziX ^ state.zzjz;
        state.zzjp = state.zzih & ~ state.zziF;
        // zziF ^ (zzih & ~zziF) equals zziF | zzih because the two operands share no set bits. For
        // example, zziF = 1100 and zzih = 1010 give 0010, and 1100 ^ 0010 = 1110.
        state.zzjp = state.zziF ^ state.zzjp;
        state.zzjb = state.zziF & ~ state.zzjb;
        state.zzjb = state.zzjc ^ state.zzjb;
        state.zzjm = state.zziF & ~ state.zzjm;
        state.zzjm = state.zzjg ^ state.zzjm;
        state.zzjm = state.zzhv & state.zzjm;
        state.zzjm = state.zzjN ^ state.zzjm;
        state.zzia = state.zzjm ^ state.zzia;
        state.zzjB = state.zzjB & ~ state.zziF;
        state.zzjB = state.zzjg ^ state.zzjB;
        state.zzjB = state.zzhv & state.zzjB;
        state.zzjB = state.zzkc ^ state.zzjB;
        state.zzhW = state.zzjB ^ state.zzhW;
        // zzhW, set on the line above, is combined with zzje (zzhA & ~zziu from earlier) and with
        // zzie. zzkc is read next when it is XORed with a zziZ term, and zzjB is read near the
        // zzim block.
        state.zzjB = state.zzhW | state.zzje;
        state.zzkc = state.zzhW | state.zzie;
        state.zzjg = state.zziF | state.zzix;
        state.zzju = state.zzjg ^ state.zzju;
        state.zzjd = state.zzju ^ state.zzjd;
        state.zziW = state.zzju ^ state.zziW;
        state.zziW = state.zzhv & state.zziW;
        state.zzju = state.zzih & state.zzjg;
        state.zzju = state.zzjj ^ state.zzju;
        state.zzjm = state.zzju & state.zzhZ;
        state.zzjf = state.zzjg ^ state.zzjf;
        state.zzjf = state.zzhZ & ~ state.zzjf;
        state.zzjf = state.zziX ^ state.zzjf;
        state.zzjf = state.zzhv & ~ state.zzjf;
        state.zzjf = state.zzjz ^ state.zzjf;
        // zzjf collects a chain masked in turn by zzhZ and zzhv. The final AND-NOT clears the bits
        // where zzip is set. zzip is assigned only near the end of the method, so this uses its
        // entry value.
        state.zzjf = state.zzjf & ~ state.zzip;
        state.zzjz = state.zzjg & ~ state.zziF;
        state.zzjN = state.zzih & ~ state.zzjz;
        state.zzjN = state.zzhZ & ~ state.zzjN;
        state.zzjc = state.zzih & ~ state.zzjz;
        state.zzjc = state.zzjj ^ state.zzjc;
        state.zzjc = state.zzjc & ~ state.zzhZ;
        state.zzjc = state.zzju ^ state.zzjc;
        state.zzjc = state.zzhv & ~ state.zzjc;
        state.zziO = state.zzjz ^ state.zziO;
        state.zziO = state.zzhZ | state.zziO;
        state.zziO = state.zzjw ^ state.zziO;
        // zzjw's previous value was already consumed by zziO above, so the field is free to hold
        // zziF & ~zzix. zzju and the new zzjw both then take zzih & zzjw before diverging.
        state.zzjw = state.zziF & ~ state.zzix;
        state.zzju = state.zzih & state.zzjw;
        state.zzjw = state.zzih & state.zzjw;
        state.zzjw = state.zzjz ^ state.zzjw;
        state.zzjw = state.zzhZ & ~ state.zzjw;
        state.zzjw = state.zziX ^ state.zzjw;
        state.zzjw = state.zzhv & state.zzjw;
        state.zzjw = state.zziO ^ state.zzjw;
        state.zzjf = state.zzjw ^ state.zzjf;
        state.zziC = state.zzjf ^ state.zziC;
        state.zzjV = state.zziF & ~ state.zzjV;
        state.zzjV = state.zzjA ^ state.zzjV;
        state.zzjV = state.zzhv & ~ state.zzjV;
        state.zzjV = state.zzjb ^ state.zzjV;
        // zzjV is built from its own entry value and finally XORed with zzhI. Unlike the fields
        // before it, the result stays in zzjV and is not folded into another field.
        state.zzjV = state.zzjV ^ state.zzhI;
        state.zziM = state.zziM & state.zziF;
        state.zziM = state.zziJ ^ state.zziM;
        state.zziM = state.zzhv & ~ state.zziM;
        state.zziJ = state.zzih & state.zziF;
        state.zzjH = state.zziF & ~ state.zzjH;
        state.zzjH = state.zzjF ^ state.zzjH;
        state.zziM = state.zzjH ^ state.zziM;
        state.zzik = state.zziM ^ state.zzik;
        // zzik is assigned only on the line above, and it is then crossed with zzis, zzic, zzjX
        // and zziT. For example, with zzik = 1100 and zzis = 1010, zziL, built as zzis ^ (zzik |
        // zzis), reduces to zzik & ~zzis = 0100. Likewise zzjz, built as zzis ^ (zzis & ~zzik),
        // reduces to zzis & zzik = 1000.
        state.zziM = state.zzik | state.zziT;
        state.zziM = state.zzis ^ state.zziM;
        state.zziZ = state.zzik | state.zziZ;
        state.zziZ = state.zzjX ^ state.zziZ;
        state.zzjH = state.zzic & ~ state.zzik;
        state.zzjH = state.zzjC ^ state.zzjH;
        state.zzjF = state.zzik | state.zzji;
        state.zzjF = state.zzjX ^ state.zzjF;
        state.zzjb = state.zzjX & ~ state.zzik;
        state.zzjb = state.zziL ^ state.zzjb;
        state.zziL = state.zzik | state.zzis;
        state.zziL = state.zzis ^ state.zziL;
        // zzjA must read zziT here, before zziT is rebuilt from its own value a few lines down.
        state.zzjA = state.zziT & ~ state.zzik;
        state.zzjf = state.zzjX ^ state.zzik;
        // zzjw, zzjz and zzjj all start from zzis & ~zzik. zzjH, zziO and the new zzjX all start
        // from zzic & ~zzik. The copies are kept apart because each is combined differently later.
        state.zzjw = state.zzis & ~ state.zzik;
        state.zzjw = state.zzjC ^ state.zzjw;
        state.zzjC = state.zzji & ~ state.zzik;
        state.zziO = state.zzic & ~ state.zzik;
        state.zziX = state.zzik | state.zzjX;
        state.zzjz = state.zzis & ~ state.zzik;
        state.zzjz = state.zzis ^ state.zzjz;
        state.zziT = state.zziT & ~ state.zzik;
        state.zziT = state.zzjX ^ state.zziT;
        // zzjX is replaced only after every line above that reads its earlier value.
        state.zzjX = state.zzic & ~ state.zzik;
        state.zzjX = state.zzis ^ state.zzjX;
        state.zzjj = state.zzis & ~ state.zzik;
        state.zzka = state.zzik | state.zzic;
        state.zzjS = state.zzix & state.zziF;
        // zziF & ~(zzix & zziF) reduces to zziF & ~zzix. For example, zziF = 1100 and zzix = 1010
        // give 0100.
        state.zzjk = state.zziF & ~ state.zzjS;
        state.zzjR = state.zzjk ^ state.zzjR;
        state.zzjR = state.zzhZ & ~ state.zzjR;
        state.zzjR = state.zzkf ^ state.zzjR;
        state.zzjR = state.zzhv & state.zzjR;
        state.zzju = state.zzjk ^ state.zzju;
        state.zzjN = state.zzju ^ state.zzjN;
        state.zzjN = state.zzhv & ~ state.zzjN;
        state.zzju = state.zzjS & state.zzhZ;
        state.zzju = state.zziV ^ state.zzju;
        state.zzju = state.zzhv & state.zzju;
        state.zzju = state.zzjd ^ state.zzju;
        state.zzju = state.zzip | state.zzju;
        state.zziJ = state.zzjS ^ state.zziJ;
        state.zziJ = state.zzhZ | state.zziJ;
        state.zzjd = state.zzjS ^ state.zzih;
        state.zziJ = state.zzjd ^ state.zziJ;
        state.zzjl = state.zziJ ^ state.zzjl;
        state.zzjl = state.zzip | state.zzjl;
        // zzjd is XORed with zzhZ in place. Its previous value, zzjS ^ zzih, was already read into
        // zziJ on the line above.
        state.zzjd = state.zzjd ^ state.zzhZ;
        state.zziW = state.zzjd ^ state.zziW;
        state.zzju = state.zziW ^ state.zzju;
        state.zziE = state.zzju ^ state.zziE;
        state.zzju = state.zzjS & ~ state.zzhZ;
        state.zzjS = state.zzih & state.zzjS;
        state.zzjS = state.zzjg ^ state.zzjS;
        state.zzju = state.zzjS ^ state.zzju;
        state.zzjc = state.zzju ^ state.zzjc;
        state.zzjl = state.zzjc ^ state.zzjl;
        state.zzhG = state.zzjl ^ state.zzhG;
        state.zzjm = state.zzjS ^ state.zzjm;
        state.zzjN = state.zzjm ^ state.zzjN;
        state.zzjm = state.zzhZ & ~ state.zziF;
        state.zzjm = state.zzjp ^ state.zzjm;
        state.zzjR = state.zzjm ^ state.zzjR;
        state.zzjR = state.zzjR & ~ state.zzip;
        state.zzjR = state.zzjN ^ state.zzjR;
        state.zzhE = state.zzjR ^ state.zzhE;
        // zzjR and zzjm both receive zzhM | zzhE, and zzjN takes zzhE & ~zzhM. For example, zzhM =
        // 1100 and zzhE = 1010 give 1110, 1110 and 0010.
        state.zzjR = state.zzhM | state.zzhE;
        state.zzjN = state.zzhE & ~ state.zzhM;
        state.zzjm = state.zzhM | state.zzhE;
        state.zzkd = state.zzhI & state.zzkd;
        state.zzkd = state.zzkb ^ state.zzkd;
        state.zzkd = state.zzig & ~ state.zzkd;
        state.zzkd = state.zzjT ^ state.zzkd;
        state.zziY = state.zzkd ^ state.zziY;
        // This is the only assignment to zzid. zziY is then set to zzid ^ zzhF, and the block
        // below builds masks from zziz, zzhx and zzhV that lead into zzhU.
        state.zzid = state.zziY ^ state.zzid;
        state.zziY = state.zzid ^ state.zzhF;
        state.zzjT = state.zziz & state.zziY;
        state.zzkb = state.zziY | state.zzhx;
        state.zzhI = state.zziz & ~ state.zziY;
        // zziY ^ (zziz & ~zziY) reduces to zziY | zziz, so zzhI becomes that OR with zzhx's bits
        // cleared. For example, zziY = 1100, zziz = 1010 and zzhx = 0001 give 1110.
        state.zzhI = state.zziY ^ state.zzhI;
        state.zzhI = state.zzhI & ~ state.zzhx;
        state.zzjp = state.zziz & state.zziY;
        state.zzjp = state.zzhF ^ state.zzjp;
        state.zzjp = state.zzjp & state.zzhV;
        state.zziY = state.zziY ^ state.zziz;
        state.zzjS = state.zzhF & ~ state.zzid;
        state.zzjl = state.zziz & state.zzjS;
        state.zzjl = state.zzhF ^ state.zzjl;
        state.zzjl = state.zzhx | state.zzjl;
        state.zzjc = state.zziz & state.zzjS;
        state.zzjc = state.zzjc & ~ state.zzhx;
        state.zzjT = state.zzjS ^ state.zzjT;
        state.zzjT = state.zzjT & ~ state.zzhx;
        state.zzjS = state.zzid & ~ state.zzhF;
        state.zzju = state.zziz & state.zzjS;
        state.zzjg = state.zzhx & state.zzju;
        state.zzjg = state.zzju ^ state.zzjg;
        state.zzjg = state.zzhV & ~ state.zzjg;
        state.zzjc = state.zzju ^ state.zzjc;
        state.zzjc = state.zzjc & state.zzhV;
        // zziW and zzjS receive the same value, zziz & zzjS, with zzjS read just before it is
        // overwritten.
        state.zziW = state.zziz & state.zzjS;
        state.zzjS = state.zziz & state.zzjS;
        state.zzjd = state.zziz & ~ state.zzid;
        state.zziJ = state.zzid | state.zzhF;
        state.zziV = state.zziz & state.zziJ;
        state.zzjl = state.zziV ^ state.zzjl;
        state.zziV = state.zziz & ~ state.zziJ;
        state.zzjk = state.zzhx | state.zziV;
        state.zzjk = state.zziY ^ state.zzjk;
        state.zzjc = state.zzjk ^ state.zzjc;
        state.zzjk = state.zziJ & ~ state.zzhF;
        state.zziW = state.zzjk ^ state.zziW;
        state.zzjT = state.zziW ^ state.zzjT;
        state.zzjT = state.zzhV & ~ state.zzjT;
        state.zzjT = state.zzjl ^ state.zzjT;
        state.zzjd = state.zzjk ^ state.zzjd;
        state.zzjd = state.zzhx & ~ state.zzjd;
        state.zzkj = state.zzid & state.zzkj;
        state.zzkj = state.zzkh ^ state.zzkj;
        // This is the only assignment to zzhQ, which is then crossed with zzhY and zzhA. With zzhY
        // = 1100, zzhQ = 1010 and zzhA = 0110, zzkj is 0010 before the XOR and 0100 after, and
        // zzjl = 1000. zzkf, built as zzjl ^ (zzjl & ~zzhA), reduces to zzjl & zzhA = 0000.
        state.zzhQ = state.zzkj ^ state.zzhQ;
        state.zzkj = state.zzhQ & ~ state.zzhY;
        state.zzkh = state.zzkj & ~ state.zzhA;
        state.zzkj = state.zzkj ^ state.zzhA;
        state.zzjl = state.zzhY & state.zzhQ;
        state.zziW = state.zzhQ & ~ state.zzjl;
        state.zzjY = state.zziW ^ state.zzjY;
        state.zziW = state.zzjl ^ state.zzhA;
        state.zzkf = state.zzjl & ~ state.zzhA;
        state.zzkf = state.zzjl ^ state.zzkf;
        state.zzjl = state.zzhA | state.zzhQ;
        state.zzjl = state.zzhY ^ state.zzjl;
        // zzjJ first holds zzhY & ~zzhQ and feeds zzkh. It is then reused as zzhQ ^ (zzhQ &
        // ~zzhA), which reduces to zzhQ & zzhA.
        state.zzjJ = state.zzhY & ~ state.zzhQ;
        state.zzkh = state.zzjJ ^ state.zzkh;
        state.zzjJ = state.zzhQ & ~ state.zzhA;
        state.zzjJ = state.zzhQ ^ state.zzjJ;
        state.zzjy = state.zzhY ^ state.zzhQ;
        state.zzjG = state.zzjy & ~ state.zzhA;
        state.zzjE = state.zzhQ | state.zzhY;
        state.zziS = state.zzjE ^ state.zziS;
        state.zzjI = state.zzjE & ~ state.zzhA;
        state.zzjI = state.zzhQ ^ state.zzjI;
        state.zzjG = state.zzjE ^ state.zzjG;
        // zzjE and zzjW both become zzhA | zzhQ. zzjE's earlier value, zzhQ | zzhY, was already
        // used for zziS, zzjI and zzjG.
        state.zzjE = state.zzhA | state.zzhQ;
        state.zzjW = state.zzhA | state.zzhQ;
        state.zzjW = state.zzjy ^ state.zzjW;
        state.zzjy = state.zziz & ~ state.zzid;
        state.zzjy = state.zzid ^ state.zzjy;
        state.zzjd = state.zzjy ^ state.zzjd;
        state.zzjD = state.zzhx & state.zzjy;
        state.zzjD = state.zzjy ^ state.zzjD;
        state.zzjy = state.zzjy | state.zzhx;
        state.zzjy = state.zziV ^ state.zzjy;
        state.zzjy = state.zzhV & ~ state.zzjy;
        state.zzjy = state.zzjd ^ state.zzjy;
        state.zzjy = state.zzhN & state.zzjy;
        state.zzjy = state.zzjT ^ state.zzjy;
        state.zzhU = state.zzjy ^ state.zzhU;
        // zzjm, which holds zzhM | zzhE from above, is widened with zzhU.
        state.zzjm = state.zzhU | state.zzjm;
        state.zziK = state.zzid & ~ state.zziK;
        state.zziK = state.zzjQ ^ state.zziK;
        // This is the only assignment to zzhC. zzjQ, built as zziK ^ (zziK & ~zziw), reduces to
        // zziK & zziw, which is zzhY & zzhC & zziw. zziK is then reused for zziE & zzhC.
        state.zzhC = state.zziK ^ state.zzhC;
        state.zziK = state.zzhY & state.zzhC;
        state.zzjQ = state.zziK & ~ state.zziw;
        state.zzjQ = state.zziK ^ state.zzjQ;
        state.zziK = state.zziE & state.zzhC;
        // zzjy and zzjT both take zziw | zzhC. zzjy is then XORed with zzhY & ~zzhC, while zzjT
        // stays untouched until it is combined with zziL much further down.
        state.zzjy = state.zziw | state.zzhC;
        state.zzjT = state.zziw | state.zzhC;
        state.zzjd = state.zzhY & ~ state.zzhC;
        state.zzjy = state.zzjd ^ state.zzjy;
        state.zzjd = state.zzhY & state.zzhC;
        state.zziV = state.zzhC & ~ state.zziw;
        state.zzkg = state.zziz & ~ state.zzid;
        state.zzjr = state.zzhx & ~ state.zzkg;
        state.zzjr = state.zzid ^ state.zzjr;
        state.zzjr = state.zzhV & state.zzjr;
        state.zzjr = state.zzjD ^ state.zzjr;
        state.zzjr = state.zzhN & ~ state.zzjr;
        state.zzkg = state.zzkg & ~ state.zzhx;
        state.zzkg = state.zzju ^ state.zzkg;
        state.zzkg = state.zzhV & ~ state.zzkg;
        state.zzkg = state.zzhI ^ state.zzkg;
        state.zzkg = state.zzhN & state.zzkg;
        state.zzkg = state.zzjc ^ state.zzkg;
        // zzii is assigned only here, and together with zziE, zzhC and zzhS it produces the terms
        // zzki through zzkw. Several are identical when formed. zzko's first step, zzkp and zzku's
        // first step all equal zziE & ~zzkn. zzkr and zzkq's first step both equal zziE & zzkq.
        // zzks, zzkt, zzkv and zzju all start from zziE & zzkn. Each copy is finished differently,
        // several only after zzhK is set.
        state.zzii = state.zzkg ^ state.zzii;
        // zzkg becomes zziy ^ zzii, and masking it with zziG gives zzjc. zzkg's previous value was
        // consumed on the line above when it was folded into zzii.
        state.zzkg = state.zziy ^ state.zzii;
        state.zzjc = state.zzkg & ~ state.zziG;
        state.zzhI = state.zziE & state.zzii;
        state.zzju = state.zzhC ^ state.zzii;
        state.zzjD = state.zzju ^ state.zziE;
        state.zzjq = state.zziE & ~ state.zzju;
        state.zzjq = state.zzhC ^ state.zzjq;
        state.zzjL = state.zzii | state.zziy;
        state.zzkk = state.zziG | state.zzii;
        state.zzki = state.zzii & ~ state.zzhC;
        state.zzhI = state.zzki ^ state.zzhI;
        state.zzjt = state.zziE & state.zzki;
        state.zzjt = state.zzii ^ state.zzjt;
        state.zzjx = state.zziE & ~ state.zzki;
        state.zzjx = state.zzhC ^ state.zzjx;
        state.zzjx = state.zzhS & state.zzjx;
        state.zzkl = state.zzii & ~ state.zzki;
        state.zzkm = state.zzhC & state.zzii;
        state.zzkm = state.zziE & state.zzkm;
        state.zzkn = state.zzhC & ~ state.zzii;
        state.zzko = state.zziE & ~ state.zzkn;
        state.zzko = state.zzju ^ state.zzko;
        state.zzkp = state.zziE & ~ state.zzkn;
        state.zzkq = state.zzii | state.zzkn;
        state.zzkr = state.zziE & state.zzkq;
        state.zzkq = state.zziE & state.zzkq;
        state.zzkq = state.zzki ^ state.zzkq;
        state.zzkq = state.zzhS & state.zzkq;
        state.zzks = state.zziE & state.zzkn;
        state.zzks = state.zzhS & ~ state.zzks;
        state.zzkt = state.zziE & state.zzkn;
        state.zzkt = state.zzkn ^ state.zzkt;
        state.zzkt = state.zzhS & ~ state.zzkt;
        state.zzku = state.zziE & ~ state.zzkn;
        state.zzku = state.zzkn ^ state.zzku;
        state.zzkv = state.zziE & state.zzkn;
        state.zzkv = state.zzju ^ state.zzkv;
        state.zzju = state.zziE & state.zzkn;
        state.zzju = state.zzkl ^ state.zzju;
        state.zzkl = state.zziE & state.zzii;
        state.zzkl = state.zzii ^ state.zzkl;
        state.zzkl = state.zzhS & state.zzkl;
        state.zzkw = state.zzhC | state.zzii;
        state.zzkp = state.zzkw ^ state.zzkp;
        state.zzkw = state.zziE & ~ state.zzkw;
        state.zzkw = state.zzii ^ state.zzkw;
        state.zziQ = state.zziQ & state.zzid;
        state.zziQ = state.zzjn ^ state.zziQ;
        // This is the only assignment to zziA, which is then crossed with zzie, zzhW, zzhy and the
        // zzik-based terms. zzjj, zzka, zzky and zzjn all start as zzjX & ~zzhW, and each then
        // takes its own path.
        state.zziA = state.zziQ ^ state.zziA;
        state.zziX = state.zziA | state.zziX;
        state.zziX = state.zziT ^ state.zziX;
        // zziQ = zziA & ~zziE, which for zziA = 1100 and zzie = 1010 is 0100. zzjn, built as zziQ
        // ^ (zziQ & ~zzhW), then reduces to zziQ & zzhW.
        state.zziQ = state.zziA & ~ state.zzie;
        state.zzjn = state.zziQ & ~ state.zzhW;
        state.zzjn = state.zziQ ^ state.zzjn;
        state.zzkx = state.zzjn | state.zzhy;
        state.zziQ = state.zzhW | state.zziQ;
        state.zziQ = state.zziA ^ state.zziQ;
        state.zziQ = state.zzhy & ~ state.zziQ;
        state.zzjj = state.zziA & ~ state.zzjj;
        state.zzjj = state.zziM ^ state.zzjj;
        state.zzjj = state.zzhy & state.zzjj;
        state.zziL = state.zziA & ~ state.zziL;
        state.zziL = state.zziT ^ state.zziL;
        state.zzjj = state.zziL ^ state.zzjj;
        state.zziM = state.zziA & ~ state.zzis;
        state.zziM = state.zzjF ^ state.zziM;
        state.zziM = state.zziM ^ state.zzhy;
        state.zzky = state.zzka & ~ state.zziA;
        state.zzky = state.zzjf ^ state.zzky;
        state.zzka = state.zziA & state.zzka;
        state.zzka = state.zzjA ^ state.zzka;
        state.zzjH = state.zzjH & state.zziA;
        state.zzjH = state.zzji ^ state.zzjH;
        state.zzjH = state.zzhy | state.zzjH;
        state.zzjH = state.zzky ^ state.zzjH;
        state.zzjf = state.zziA & state.zzjf;
        state.zzjf = state.zzjC ^ state.zzjf;
        state.zzjf = state.zzjf & ~ state.zzhy;
        state.zzjC = state.zziA | state.zzhy;
        state.zzjC = state.zzjn ^ state.zzjC;
        state.zzjX = state.zzjX & state.zziA;
        state.zzjX = state.zzhy | state.zzjX;
        state.zzjX = state.zzka ^ state.zzjX;
        state.zzjX = state.zzhU | state.zzjX;
        state.zzjX = state.zzjj ^ state.zzjX;
        // This is the only assignment to zzif. Masks with zzif earlier in the method used its
        // entry value, while those further down, near zzhP and zzhX, use this one.
        state.zzif = state.zzjX ^ state.zzif;
        state.zzjX = state.zzie & state.zziA;
        state.zzjj = state.zzjX & ~ state.zzhW;
        state.zzka = state.zzjX & ~ state.zzhW;
        state.zzky = state.zzjX & ~ state.zzhW;
        state.zzky = state.zzky & ~ state.zzhy;
        state.zzky = state.zzjn ^ state.zzky;
        state.zzjn = state.zzjX & ~ state.zzhW;
        state.zzji = state.zziA ^ state.zzie;
        state.zzjj = state.zzji ^ state.zzjj;
        state.zzjj = state.zzhy & state.zzjj;
        state.zzkz = state.zzji & ~ state.zzhW;
        state.zzkA = state.zzji ^ state.zzhW;
        state.zziQ = state.zzkA ^ state.zziQ;
        state.zzkA = state.zzjz & state.zziA;
        state.zzkA = state.zzjA ^ state.zzkA;
        state.zzjz = state.zzjz & state.zziA;
        state.zzjz = state.zziZ ^ state.zzjz;
        state.zzjz = state.zzjz | state.zzhy;
        state.zzjz = state.zzkA ^ state.zzjz;
        state.zzjz = state.zzjz & ~ state.zzhU;
        state.zzkA = state.zzie & ~ state.zziA;
        // zzkA holds zzie & ~zziA, so zziZ = zzie & ~zzkA reduces to zzie & zziA. That is the same
        // value zzjX holds from above.
        state.zziZ = state.zzie & ~ state.zzkA;
        state.zzkc = state.zziZ ^ state.zzkc;
        state.zzka = state.zziZ ^ state.zzka;
        state.zzjA = state.zzhy & ~ state.zzka;
        state.zzjZ = state.zzka ^ state.zzjZ;
        // zzka and a later step both start from zzhW | zziZ, and zziZ itself is then replaced by
        // that OR XORed with zzjX. This order keeps every read on the older zziZ.
        state.zzka = state.zzhW | state.zziZ;
        state.zzka = state.zzji ^ state.zzka;
        state.zzjj = state.zzka ^ state.zzjj;
        state.zzka = state.zzhW | state.zziZ;
        state.zzka = state.zzie ^ state.zzka;
        state.zzka = state.zzhy & ~ state.zzka;
        state.zzka = state.zzkc ^ state.zzka;
        state.zziZ = state.zzhW | state.zziZ;
        state.zziZ = state.zzjX ^ state.zziZ;
        state.zzja = state.zziZ ^ state.zzja;
        state.zzjX = state.zzkA & ~ state.zzhW;
        state.zzjX = state.zzie ^ state.zzjX;
        state.zzkc = state.zzhy | state.zzjX;
        state.zzkc = state.zzie ^ state.zzkc;
        state.zzjX = state.zzhy & state.zzjX;
        state.zzkB = state.zzkA ^ state.zzhW;
        state.zziN = state.zzkB ^ state.zziN;
        state.zzkB = state.zzhW | state.zzkA;
        state.zzkB = state.zzji ^ state.zzkB;
        state.zzji = state.zzhy & state.zzkB;
        state.zzji = state.zzhG | state.zzji;
        state.zzjX = state.zzkB ^ state.zzjX;
        state.zzjb = state.zziA | state.zzjb;
        state.zzjb = state.zzjF ^ state.zzjb;
        state.zzjb = state.zzjb & ~ state.zzhy;
        state.zzjb = state.zziL ^ state.zzjb;
        state.zzjz = state.zzjb ^ state.zzjz;
        // This is the only assignment to zzhv. Its reads in the zziF block above used the entry
        // value.
        state.zzhv = state.zzjz ^ state.zzhv;
        state.zzjz = state.zzhW | state.zziA;
        state.zzjz = state.zzkA ^ state.zzjz;
        state.zzkA = state.zziA | state.zzie;
        state.zzjn = state.zzkA ^ state.zzjn;
        state.zzjA = state.zzjn ^ state.zzjA;
        state.zzkx = state.zzkA ^ state.zzkx;
        state.zzkz = state.zzkA ^ state.zzkz;
        state.zzkz = state.zzhy & ~ state.zzkz;
        state.zzkz = state.zziZ ^ state.zzkz;
        state.zzkA = state.zzhy & ~ state.zzkA;
        state.zzkA = state.zzjz ^ state.zzkA;
        state.zziO = state.zziO & state.zziA;
        state.zzjf = state.zziO ^ state.zzjf;
        state.zzjf = state.zzhU | state.zzjf;
        state.zzjf = state.zziM ^ state.zzjf;
        // zzhJ is the field folded into zzjs at the very start, so the next call begins that first
        // XOR from the value set here.
        state.zzhJ = state.zzjf ^ state.zzhJ;
        state.zzjw = state.zzjw & ~ state.zziA;
        state.zzjw = state.zziT ^ state.zzjw;
        state.zzjw = state.zzjw & ~ state.zzhy;
        state.zzjw = state.zziX ^ state.zzjw;
        state.zzjw = state.zzjw & ~ state.zzhU;
        state.zzjw = state.zzjH ^ state.zzjw;
        // zzjw is XORed with zzhN before zzhN is reassigned a few lines below. Every read of
        // zzhN's entry value must stay above that reassignment.
        state.zzjw = state.zzjw ^ state.zzhN;
        state.zzjH = state.zzhF & state.zzid;
        state.zziX = state.zzhF & ~ state.zzjH;
        state.zziX = state.zziz & ~ state.zziX;
        state.zziX = state.zzjk ^ state.zziX;
        state.zziX = state.zzhx & ~ state.zziX;
        state.zziX = state.zzhV & ~ state.zziX;
        state.zzjS = state.zzjH ^ state.zzjS;
        state.zzjS = state.zzhx | state.zzjS;
        state.zzjS = state.zzid ^ state.zzjS;
        state.zzjp = state.zzjS ^ state.zzjp;
        state.zzjp = state.zzhN & ~ state.zzjp;
        // From here zzhN is reused as scratch. It takes zziz & ~zzjH, is masked by zzhx and XORed
        // with zziY, and then flows through zziX and zzjr into zzio.
        state.zzhN = state.zziz & ~ state.zzjH;
        state.zzhN = state.zzhx & ~ state.zzhN;
        state.zzhN = state.zziY ^ state.zzhN;
        state.zziX = state.zzhN ^ state.zziX;
        state.zzjr = state.zziX ^ state.zzjr;
        // This is the only assignment to zzio. zzjr = zzhC & ~zzio opens the block that follows,
        // which crosses zzjr, zzio and zzhC with zzhY and zziw.
        state.zzio = state.zzjr ^ state.zzio;
        state.zzjr = state.zzhC & ~ state.zzio;
        state.zziX = state.zzhY & state.zzjr;
        state.zzhN = state.zzhY & ~ state.zzjr;
        state.zzhN = state.zzhN & ~ state.zziw;
        state.zziY = state.zzhY & state.zzjr;
        state.zziR = state.zziY ^ state.zziR;
        state.zzjS = state.zzhC & ~ state.zzjr;
        state.zzjk = state.zzhY & ~ state.zzjS;
        state.zziV = state.zzjS ^ state.zziV;
        state.zziT = state.zziw | state.zzjS;
        // zzjS ^ (zziw | zzjS) reduces to zziw & ~zzjS. For example, zzjS = 1100 and zziw = 1010
        // give 0010.
        state.zziT = state.zzjS ^ state.zziT;
        state.zzjf = state.zzjS & ~ state.zziw;
        state.zzjS = state.zzhY & ~ state.zzjS;
        state.zziM = state.zzhY & ~ state.zzjr;
        state.zzjd = state.zzjr ^ state.zzjd;
        state.zziO = state.zzjd & ~ state.zziw;
        state.zzjz = state.zzio ^ state.zzhC;
        state.zzjS = state.zzjz ^ state.zzjS;
        state.zzjf = state.zzjS ^ state.zzjf;
        state.zzjS = state.zzhY & ~ state.zzjz;
        state.zziZ = state.zzhY & state.zzio;
        state.zziZ = state.zzjz ^ state.zziZ;
        state.zziZ = state.zziZ ^ state.zziw;
        state.zzjn = state.zzio & state.zzhC;
        state.zzjb = state.zzhY & state.zzjn;
        state.zzjk = state.zzjn ^ state.zzjk;
        state.zzjk = state.zzjk & ~ state.zziw;
        state.zzjk = state.zziY ^ state.zzjk;
        state.zzjn = state.zzhY & state.zzjn;
        state.zziY = state.zzhC | state.zzio;
        state.zziX = state.zziY ^ state.zziX;
        state.zzjb = state.zziY ^ state.zzjb;
        state.zzjb = state.zziw & ~ state.zzjb;
        state.zzjb = state.zzjd ^ state.zzjb;
        state.zzjd = state.zzhY & ~ state.zziY;
        state.zziL = state.zzio & ~ state.zzhC;
        state.zzjF = state.zzhY & state.zziL;
        state.zzjF = state.zzjz ^ state.zzjF;
        state.zzhN = state.zzjF ^ state.zzhN;
        state.zzjF = state.zzhY & state.zziL;
        state.zzjF = state.zziY ^ state.zzjF;
        state.zzjF = state.zziw & ~ state.zzjF;
        state.zziY = state.zzhC | state.zziL;
        state.zzjS = state.zziY ^ state.zzjS;
        state.zziO = state.zzjS ^ state.zziO;
        state.zzjd = state.zziY ^ state.zzjd;
        state.zzjS = state.zzjd & ~ state.zziw;
        state.zzjS = state.zziX ^ state.zzjS;
        state.zzjF = state.zzjd ^ state.zzjF;
        state.zziM = state.zziY ^ state.zziM;
        state.zziM = state.zziM & ~ state.zziw;
        state.zziM = state.zzjn ^ state.zziM;
        state.zziL = state.zzhY & ~ state.zziL;
        state.zziL = state.zzjr ^ state.zziL;
        state.zzjT = state.zziL ^ state.zzjT;
        state.zzjH = state.zziz & ~ state.zzjH;
        state.zzjH = state.zziJ ^ state.zzjH;
        state.zzkb = state.zzjH ^ state.zzkb;
        state.zzjg = state.zzkb ^ state.zzjg;
        state.zzjp = state.zzjg ^ state.zzjp;
        // This is the only assignment to zzim. The block below crosses it with zziU, zzjK, zzhA,
        // zziP, zzke and zziu, masks most of the terms with zzhW and zzie, and ends by folding
        // results into zzhP, zzhB and zzip.
        state.zzim = state.zzjp ^ state.zzim;
        // This line and two lines down both compute zzim & zziU. zzjp is then widened with zzhW,
        // while zzjg is XORed with zzje.
        state.zzjp = state.zzim & state.zziU;
        state.zzjp = state.zzhW | state.zzjp;
        state.zzjg = state.zzim & state.zziU;
        state.zzjg = state.zzje ^ state.zzjg;
        state.zzkb = state.zzim & ~ state.zzjK;
        state.zzkb = state.zzkb & ~ state.zzhW;
        state.zzjH = state.zzim & state.zzhA;
        state.zzjH = state.zziu ^ state.zzjH;
        state.zzjH = state.zzjH & ~ state.zzhW;
        state.zziJ = state.zzim & ~ state.zziP;
        state.zziJ = state.zzhA ^ state.zziJ;
        state.zzjr = state.zzim & state.zzke;
        state.zzjr = state.zzjr & ~ state.zzhW;
        state.zzjr = state.zzjg ^ state.zzjr;
        state.zzjr = state.zzjr | state.zzie;
        state.zzjg = state.zzim & state.zzke;
        state.zzjg = state.zzje ^ state.zzjg;
        state.zzjg = state.zzhW & ~ state.zzjg;
        // zziP is read by zziJ above before being rebuilt from its own value here.
        state.zziP = state.zzim & ~ state.zziP;
        state.zziP = state.zziU ^ state.zziP;
        state.zzjn = state.zzim & ~ state.zzke;
        state.zzjs = state.zzim & ~ state.zzjs;
        state.zzjs = state.zzhA ^ state.zzjs;
        state.zzjs = state.zzhW | state.zzjs;
        state.zzjs = state.zziu ^ state.zzjs;
        state.zzjs = state.zzjs & ~ state.zzie;
        state.zziY = state.zzim & state.zzhA;
        state.zziY = state.zzjK ^ state.zziY;
        state.zzjd = state.zzhW & ~ state.zziY;
        state.zziY = state.zzhW & state.zziY;
        state.zzje = state.zzje ^ state.zzim;
        state.zziY = state.zzje ^ state.zziY;
        state.zziX = state.zzje & ~ state.zzhW;
        state.zzjz = state.zzhW | state.zzje;
        state.zzjz = state.zziJ ^ state.zzjz;
        state.zziJ = state.zzim & state.zzjK;
        state.zzkB = state.zziJ & ~ state.zzhW;
        state.zzkB = state.zzjn ^ state.zzkB;
        state.zzkB = state.zziC | state.zzkB;
        state.zziJ = state.zziJ & ~ state.zzhW;
        state.zziJ = state.zziu ^ state.zziJ;
        state.zziJ = state.zziJ & ~ state.zzie;
        state.zzjK = state.zzim & state.zzjK;
        state.zzjK = state.zziU ^ state.zzjK;
        state.zziU = state.zzjK & ~ state.zzhW;
        state.zziU = state.zzje ^ state.zziU;
        state.zziJ = state.zziU ^ state.zziJ;
        state.zzjp = state.zzjK ^ state.zzjp;
        state.zzjr = state.zzjp ^ state.zzjr;
        state.zzkB = state.zzjr ^ state.zzkB;
        // This is the only assignment to zzhP, which is immediately crossed with zzif. zzkB and
        // zzjp both receive zzif & ~zzhP, and zzjr receives zzif & zzhP.
        state.zzhP = state.zzkB ^ state.zzhP;
        state.zzkB = state.zzif & ~ state.zzhP;
        state.zzjr = state.zzif & state.zzhP;
        state.zzjp = state.zzif & ~ state.zzhP;
        state.zzjg = state.zzjK ^ state.zzjg;
        state.zzjg = state.zzie | state.zzjg;
        state.zzjg = state.zziY ^ state.zzjg;
        state.zziY = state.zzim & state.zziu;
        state.zziY = state.zzhA ^ state.zziY;
        state.zzjB = state.zziY ^ state.zzjB;
        state.zzjs = state.zzjB ^ state.zzjs;
        state.zzjB = state.zzke ^ state.zzim;
        state.zzjd = state.zzjB ^ state.zzjd;
        state.zzjd = state.zzjd & ~ state.zzie;
        state.zzjd = state.zzkb ^ state.zzjd;
        state.zzjd = state.zzjd | state.zziC;
        state.zzjd = state.zziJ ^ state.zzjd;
        state.zzjd = state.zzjd ^ state.zziz;
        state.zzjH = state.zzjB ^ state.zzjH;
        state.zzjH = state.zzjH | state.zzie;
        state.zzjH = state.zzjz ^ state.zzjH;
        state.zzjH = state.zzjH & ~ state.zziC;
        state.zzjH = state.zzjg ^ state.zzjH;
        // zzhB is assigned only here, near the end, so every earlier read in this method,
        // including the first mask applied to zziS, used its entry value. The next call starts
        // from this one.
        state.zzhB = state.zzjH ^ state.zzhB;
        state.zzjH = state.zzim & ~ state.zzhA;
        state.zzjH = state.zzke ^ state.zzjH;
        state.zziX = state.zzjH ^ state.zziX;
        state.zziX = state.zziX | state.zzie;
        state.zziX = state.zziP ^ state.zziX;
        state.zziX = state.zziX | state.zziC;
        state.zziX = state.zzjs ^ state.zziX;
        state.zzip = state.zziX ^ state.zzip;
        state.zzjM = state.zzid & ~ state.zzjM;
        state.zzjM = state.zzjO ^ state.zzjM;
        state.zziq = state.zzjM ^ state.zziq;
        state.zzjU = state.zzkd ^ state.zzjU;
        // This is the only assignment to zzir, and zzjU is then reset to zzij ^ zzir. The block
        // below crosses zzjU, zzir, zzij and zzib under the masks zzhx, zzhT and zziz, producing
        // zziH and finally zzhO.
        state.zzir = state.zzjU ^ state.zzir;
        state.zzjU = state.zzij ^ state.zzir;
        state.zzkd = state.zzib & state.zzjU;
        state.zzkd = state.zzhx & state.zzkd;
        state.zzkd = state.zzjh ^ state.zzkd;
        state.zzjM = state.zzib & state.zzjU;
        // zzjO = zzjU ^ zzib is folded into zziH, and the field is then reused for the chain that
        // ends in zzhK.
        state.zzjO = state.zzjU ^ state.zzib;
        state.zziH = state.zzjO ^ state.zziH;
        state.zzjO = state.zzhx & ~ state.zzjO;
        state.zzjO = state.zzjo ^ state.zzjO;
        state.zzjO = state.zzjO & ~ state.zzhT;
        state.zzjO = state.zzir ^ state.zzjO;
        state.zzjO = state.zzjO & ~ state.zziz;
        state.zzjP = state.zzir ^ state.zzjP;
        state.zziX = state.zzhx & ~ state.zzjP;
        state.zziX = state.zzjh ^ state.zziX;
        state.zziX = state.zziX & ~ state.zzhT;
        state.zzjP = state.zzhx & state.zzjP;
        state.zzjh = state.zzib & ~ state.zzir;
        state.zzjs = state.zzij | state.zzir;
        state.zziP = state.zzib & ~ state.zzjs;
        state.zziP = state.zzir ^ state.zziP;
        state.zzjh = state.zzjs ^ state.zzjh;
        state.zzjh = state.zzhx & ~ state.zzjh;
        state.zzjs = state.zzib & ~ state.zzjs;
        state.zzjs = state.zzjU ^ state.zzjs;
        state.zzjs = state.zzjs & ~ state.zzhx;
        state.zzjH = state.zzir & ~ state.zzij;
        state.zzke = state.zzir & ~ state.zzjH;
        state.zzjg = state.zzib & ~ state.zzjH;
        state.zzjg = state.zzij ^ state.zzjg;
        state.zzjg = state.zzhx & ~ state.zzjg;
        state.zzjg = state.zziP ^ state.zzjg;
        state.zzjg = state.zzjg & ~ state.zzhT;
        state.zziP = state.zzib & state.zzjH;
        state.zziP = state.zzjH ^ state.zziP;
        state.zzjP = state.zziP ^ state.zzjP;
        state.zzjP = state.zzhT | state.zzjP;
        state.zzjv = state.zzjH ^ state.zzjv;
        state.zzjh = state.zzjv ^ state.zzjh;
        state.zzjh = state.zzjh & ~ state.zzhT;
        state.zzjh = state.zzkd ^ state.zzjh;
        state.zzjh = state.zzjh & ~ state.zziz;
        state.zzjH = state.zzib & ~ state.zzjH;
        state.zzjH = state.zzjU ^ state.zzjH;
        state.zzjU = state.zzhx & ~ state.zzjH;
        state.zzjU = state.zzjo ^ state.zzjU;
        state.zzjU = state.zzhT & ~ state.zzjU;
        state.zzjH = state.zzhx & state.zzjH;
        state.zzjo = state.zzij & ~ state.zzir;
        state.zzkd = state.zzhx & state.zzjo;
        state.zzkd = state.zzjo ^ state.zzkd;
        state.zzkd = state.zzkd & ~ state.zzhT;
        state.zzjv = state.zzir | state.zzjo;
        state.zziP = state.zzib & state.zzjv;
        state.zziP = state.zzjo ^ state.zziP;
        state.zziP = state.zziP & ~ state.zzhx;
        state.zziP = state.zzhT | state.zziP;
        state.zziP = state.zziH ^ state.zziP;
        state.zzjh = state.zziP ^ state.zzjh;
        // This is the only assignment to zzhO. It gates the pending terms zzka, zzkc, zzjj, zzja,
        // zzjZ, zzkA and zzjC, each of which is masked or widened by zzhO and combined with a
        // partner before going into zzin, zzhT, zzil or zzih.
        state.zzhO = state.zzjh ^ state.zzhO;
        state.zzka = state.zzka & ~ state.zzhO;
        state.zzka = state.zziQ ^ state.zzka;
        state.zzji = state.zzka ^ state.zzji;
        state.zzin = state.zzji ^ state.zzin;
        state.zzkc = state.zzhO | state.zzkc;
        state.zzkc = state.zzjX ^ state.zzkc;
        state.zzjj = state.zzjj & ~ state.zzhO;
        state.zzjj = state.zzjA ^ state.zzjj;
        state.zzja = state.zzhO | state.zzja;
        state.zzja = state.zziN ^ state.zzja;
        state.zzjZ = state.zzjZ & ~ state.zzhO;
        state.zzjZ = state.zzkz ^ state.zzjZ;
        state.zzjZ = state.zzhG | state.zzjZ;
        state.zzjZ = state.zzkc ^ state.zzjZ;
        state.zzhT = state.zzjZ ^ state.zzhT;
        state.zzkA = state.zzhO | state.zzkA;
        state.zzkA = state.zzkx ^ state.zzkA;
        state.zzkA = state.zzkA & ~ state.zzhG;
        state.zzkA = state.zzja ^ state.zzkA;
        state.zzil = state.zzkA ^ state.zzil;
        state.zzjC = state.zzhO | state.zzjC;
        state.zzjC = state.zzky ^ state.zzjC;
        state.zzjC = state.zzjC & ~ state.zzhG;
        state.zzjC = state.zzjj ^ state.zzjC;
        state.zzih = state.zzjC ^ state.zzih;
        // The first three lines all give zzhB & zzih. zzky, built as zzih ^ (zzhB & zzih), then
        // reduces to zzih & ~zzhB. For example, zzhB = 1100 and zzih = 1010 give 1000, and zzky =
        // 0010.
        state.zzjC = state.zzhB & state.zzih;
        state.zzjj = state.zzhB & state.zzih;
        state.zzky = state.zzhB & state.zzih;
        state.zzky = state.zzih ^ state.zzky;
        state.zzkA = state.zzhJ | state.zzih;
        state.zzja = state.zzih ^ state.zzhB;
        state.zzja = state.zzja ^ state.zzhJ;
        state.zzkx = state.zzib & state.zzjv;
        state.zzkx = state.zzij ^ state.zzkx;
        state.zzjs = state.zzkx ^ state.zzjs;
        state.zzjP = state.zzjs ^ state.zzjP;
        state.zzjH = state.zzkx ^ state.zzjH;
        state.zzjg = state.zzjH ^ state.zzjg;
        state.zzjU = state.zzjH ^ state.zzjU;
        state.zzjO = state.zzjU ^ state.zzjO;
        // This is the only assignment to zzhK. It completes the zzki-to-zzkw terms, whose results
        // then pass into zzhX, zzib, zzix and zzit.
        state.zzhK = state.zzjO ^ state.zzhK;
        state.zzhI = state.zzhK & state.zzhI;
        state.zzhI = state.zzki ^ state.zzhI;
        state.zzhI = state.zzhS & ~ state.zzhI;
        state.zzjt = state.zzjt | state.zzhK;
        state.zzjt = state.zzku ^ state.zzjt;
        state.zzki = state.zzii | state.zzhK;
        state.zzki = state.zzku ^ state.zzki;
        state.zzki = state.zzhS & ~ state.zzki;
        state.zzki = state.zzjt ^ state.zzki;
        state.zzki = state.zzia & state.zzki;
        state.zzjt = state.zzhK & ~ state.zzju;
        state.zzjt = state.zzkr ^ state.zzjt;
        state.zzkl = state.zzjt ^ state.zzkl;
        state.zzkl = state.zzia & state.zzkl;
        state.zzjt = state.zzhK & ~ state.zziK;
        state.zzjt = state.zzjD ^ state.zzjt;
        state.zziK = state.zzhK & state.zziK;
        state.zziK = state.zziE ^ state.zziK;
        state.zziK = state.zzhS & state.zziK;
        state.zziK = state.zzjt ^ state.zziK;
        state.zzju = state.zzhK & state.zzju;
        state.zzju = state.zzko ^ state.zzju;
        state.zzks = state.zzju ^ state.zzks;
        state.zzkl = state.zzks ^ state.zzkl;
        // This is the only assignment to zzhX, which together with zzif and zzhP produces the next
        // set of cases. zzko, zzjt and zzjO's first step all equal zzif & ~zzhX. zzjO then reduces
        // to zzhX | zzif. For example, zzhX = 1100 and zzif = 1010 give 0010 and 1110.
        state.zzhX = state.zzkl ^ state.zzhX;
        state.zzkl = state.zzhX | state.zzhP;
        // zzks and zzju both start as zzif & ~(zzhX | zzhP). zzju is finished at once with zzhP,
        // while zzks waits for zzkz below.
        state.zzks = state.zzif & ~ state.zzkl;
        state.zzju = state.zzif & ~ state.zzkl;
        state.zzju = state.zzhP ^ state.zzju;
        state.zzko = state.zzif & ~ state.zzhX;
        state.zzjt = state.zzif & ~ state.zzhX;
        state.zzjD = state.zzhX & ~ state.zzin;
        state.zzkr = state.zzif & state.zzhX;
        state.zzjO = state.zzhX & state.zzhP;
        state.zzkB = state.zzjO ^ state.zzkB;
        state.zzjO = state.zzif & ~ state.zzhX;
        state.zzjO = state.zzhX ^ state.zzjO;
        state.zzjU = state.zzjO & ~ state.zzin;
        state.zzjH = state.zzhP & ~ state.zzhX;
        state.zzkx = state.zzif & ~ state.zzjH;
        state.zzkx = state.zzkl ^ state.zzkx;
        state.zzkl = state.zzjH ^ state.zzif;
        state.zzjH = state.zzhP & ~ state.zzjH;
        state.zzjH = state.zzif & ~ state.zzjH;
        state.zzjs = state.zzhX ^ state.zzhP;
        state.zzjr = state.zzjs ^ state.zzjr;
        state.zzjH = state.zzjs ^ state.zzjH;
        state.zzjs = state.zzif & ~ state.zzjs;
        state.zzjs = state.zzhP ^ state.zzjs;
        state.zzjZ = state.zzhX & ~ state.zzhP;
        state.zzkc = state.zzif & state.zzjZ;
        state.zzkc = state.zzhX ^ state.zzkc;
        state.zzkz = state.zzhP | state.zzjZ;
        state.zzks = state.zzkz ^ state.zzks;
        state.zzjZ = state.zzif & state.zzjZ;
        state.zzjZ = state.zzhP ^ state.zzjZ;
        state.zzjp = state.zzhX ^ state.zzjp;
        state.zzku = state.zzhK & ~ state.zzku;
        state.zzkt = state.zzku ^ state.zzkt;
        state.zzkt = state.zzia & ~ state.zzkt;
        state.zzkt = state.zziK ^ state.zzkt;
        state.zzib = state.zzkt ^ state.zzib;
        state.zzkm = state.zzhK & ~ state.zzkm;
        state.zzkm = state.zzkw ^ state.zzkm;
        state.zzkq = state.zzkm ^ state.zzkq;
        state.zzkn = state.zzhK & ~ state.zzkn;
        state.zzkn = state.zzkv ^ state.zzkn;
        state.zzhI = state.zzkn ^ state.zzhI;
        state.zzki = state.zzhI ^ state.zzki;
        state.zzix = state.zzki ^ state.zzix;
        state.zzki = state.zzix & ~ state.zzhv;
        state.zzjq = state.zzhK & state.zzjq;
        state.zzjq = state.zzkp ^ state.zzjq;
        state.zzjx = state.zzjq ^ state.zzjx;
        state.zzjx = state.zzia & ~ state.zzjx;
        state.zzjx = state.zzkq ^ state.zzjx;
        state.zzit = state.zzjx ^ state.zzit;
        state.zzjM = state.zzjv ^ state.zzjM;
        state.zzjM = state.zzhx & state.zzjM;
        state.zzjM = state.zzke ^ state.zzjM;
        state.zzkd = state.zzjM ^ state.zzkd;
        state.zzkd = state.zziz | state.zzkd;
        state.zzkd = state.zzjg ^ state.zzkd;
        // This is the only assignment to zzhw. The remaining lines cross it with zziy, zzii, zzhE,
        // zzhM, zzhU, zziG and zziq.
        state.zzhw = state.zzkd ^ state.zzhw;
        state.zzkd = state.zziy & ~ state.zzhw;
        state.zzjg = state.zzkd ^ state.zzii;
        state.zzjM = state.zzkd & ~ state.zzii;
        state.zzjx = state.zzhE ^ state.zzhw;
        state.zzkq = state.zzhM | state.zzjx;
        state.zzjR = state.zzjx ^ state.zzjR;
        state.zzjR = state.zzhU & state.zzjR;
        // zzjq, built as zzjx ^ (zzjx & ~zzhM), reduces to zzjx & zzhM, which is then masked with
        // zzhU.
        state.zzjq = state.zzjx & ~ state.zzhM;
        state.zzjq = state.zzjx ^ state.zzjq;
        state.zzjm = state.zzjq ^ state.zzjm;
        state.zzjm = state.zziG & ~ state.zzjm;
        state.zzjq = state.zzjq & state.zzhU;
        state.zzkp = state.zzjx ^ state.zzhM;
        state.zzjL = state.zzhw ^ state.zzjL;
        state.zzjc = state.zzjL ^ state.zzjc;
        state.zzjL = state.zzhE & state.zzhw;
        state.zzjq = state.zzjL ^ state.zzjq;
        state.zzjq = state.zziG & state.zzjq;
        state.zzhI = state.zzjL ^ state.zzhM;
        state.zzhI = state.zzhU | state.zzhI;
        state.zzjN = state.zzjL ^ state.zzjN;
        state.zzkn = state.zzjN & ~ state.zzhU;
        state.zzkn = state.zzkn & state.zziG;
        state.zzjN = state.zzhU & ~ state.zzjN;
        state.zzkv = state.zzhw & ~ state.zzjL;
        state.zzkm = state.zzjL & ~ state.zzhM;
        state.zzkm = state.zzhE ^ state.zzkm;
        state.zzkw = state.zzii | state.zzhw;
        state.zzkw = state.zzkd ^ state.zzkw;
        state.zzkw = state.zziG & ~ state.zzkw;
        state.zzkt = state.zzhw | state.zziy;
        state.zziK = state.zzii | state.zzkt;
        state.zziK = state.zziy ^ state.zziK;
        state.zzku = state.zzkt & ~ state.zzii;
        state.zzku = state.zzkd ^ state.zzku;
        state.zzjM = state.zzkt ^ state.zzjM;
        state.zzkd = state.zzkt & ~ state.zzii;
        state.zzkz = state.zzkt & ~ state.zziy;
        state.zziN = state.zziG | state.zzkz;
        state.zzjA = state.zzii | state.zzkz;
        state.zzjA = state.zziG & ~ state.zzjA;
        state.zzjX = state.zzhw & ~ state.zzii;
        state.zzjA = state.zzjX ^ state.zzjA;
        state.zzji = state.zzhw & ~ state.zziy;
        state.zzka = state.zzji & ~ state.zzii;
        state.zzka = state.zzkz ^ state.zzka;
        state.zziQ = state.zziG | state.zzka;
        state.zzkk = state.zzka ^ state.zzkk;
        state.zzkk = state.zzkk & ~ state.zziq;
        state.zzka = state.zzji & ~ state.zzii;
        state.zzjh = state.zzhM | state.zzhw;
        state.zziP = state.zzii | state.zzhw;
        state.zziH = state.zziP & ~ state.zziG;
        state.zziH = state.zzjX ^ state.zziH;
        state.zziH = state.zziq | state.zziH;
        state.zziP = state.zziG | state.zziP;
        state.zziP = state.zzjM ^ state.zziP;
        state.zziP = state.zziq | state.zziP;
        state.zziP = state.zzjc ^ state.zziP;
        state.zzjc = state.zzhw & ~ state.zzhE;
        state.zzkq = state.zzjc ^ state.zzkq;
        state.zzkq = state.zzhU & ~ state.zzkq;
        state.zzjM = state.zzhw & ~ state.zzhM;
        state.zzjM = state.zzjc ^ state.zzjM;
        state.zzjM = state.zzjM & state.zzhU;
        state.zzjM = state.zzjL ^ state.zzjM;
        state.zzjq = state.zzjM ^ state.zzjq;
        // zzic is never written in this method, so this mask, and the similar one on zzkq further
        // down, use its entry value.
        state.zzjq = state.zzic & ~ state.zzjq;
        state.zzjc = state.zzhw & ~ state.zzii;
        state.zzjc = state.zzkz ^ state.zzjc;
        state.zzjc = state.zziG | state.zzjc;
        state.zzjc = state.zziK ^ state.zzjc;
        state.zzjc = state.zzjc & ~ state.zziq;
        // zziK and zzkz receive the same value, zzhM | zzhw. zziK is left as it is, while zzkz
        // goes on to be XORed with zzjx.
        state.zziK = state.zzhM | state.zzhw;
        state.zzkz = state.zzhM | state.zzhw;
        state.zzkz = state.zzjx ^ state.zzkz;
        state.zzkq = state.zzkz ^ state.zzkq;
        state.zzkq = state.zzkq & ~ state.zziG;
        state.zzkq = state.zzjM ^ state.zzkq;
        state.zzkq = state.zzic & ~ state.zzkq;
        state.zzhI = state.zzkz ^ state.zzhI;
        state.zzhI = state.zzhI ^ state.zziG;
        state.zzkz = state.zzhw & ~ state.zzhM;
        state.zzjM = state.zzhE | state.zzhw;
        state.zzjh = state.zzjM ^ state.zzjh;
        state.zzjh = state.zzjh & ~ state.zzhU;
        state.zzjh = state.zzjL ^ state.zzjh;
        state.zzjh = state.zziG & ~ state.zzjh;
        // zzjM holds zzhE | zzhw from a few lines up, so zzjL ends as zzhE & ~zzhw. For example,
        // zzhE = 1100 and zzhw = 1010 give 1110 & 0101 = 0100.
        state.zzjL = state.zzjM & ~ state.zzhw;
    }

}
