// Stand-in for CFCA SADK's repackaged BouncyCastle (cfca.sadk.org.bouncycastle.asn1.ASN1Sequence); hands on to org.bouncycastle.
package cfca.sadk.org.bouncycastle.asn1;

public class ASN1Sequence implements ASN1Encodable {

    private final org.bouncycastle.asn1.ASN1Sequence sequence;

    ASN1Sequence(org.bouncycastle.asn1.ASN1Sequence sequence) {
        this.sequence = sequence;
    }

    public ASN1Encodable getObjectAt(int index) {
        return wrap(sequence.getObjectAt(index).toASN1Primitive());
    }

    public ASN1Encodable toASN1Primitive() {
        return this;
    }

    public String toString() {
        return sequence.toString();
    }

    /** Wraps a BouncyCastle object in the stand-in type that callers cast it to. */
    static ASN1Encodable wrap(org.bouncycastle.asn1.ASN1Primitive primitive) {
        if (primitive instanceof org.bouncycastle.asn1.ASN1Sequence) {
            return new ASN1Sequence((org.bouncycastle.asn1.ASN1Sequence) primitive);
        }
        if (primitive instanceof org.bouncycastle.asn1.ASN1OctetString) {
            return new DEROctetString((org.bouncycastle.asn1.ASN1OctetString) primitive);
        }
        // Other primitives come back here as an untyped ASN1Encodable, so casts to their specific
        // classes fail, unlike BouncyCastle, which returns typed objects.
        return new ASN1Encodable() {
            public ASN1Encodable toASN1Primitive() {
                return this;
            }

            public String toString() {
                return primitive.toString();
            }
        };
    }
}
