// Stand-in for CFCA SADK's repackaged BouncyCastle (cfca.sadk.org.bouncycastle.asn1.DEROctetString); hands on to org.bouncycastle.
package cfca.sadk.org.bouncycastle.asn1;

public class DEROctetString implements ASN1Encodable {

    private final org.bouncycastle.asn1.ASN1OctetString octetString;

    /**
     * Not public, unlike BouncyCastle's constructors.
     */
    DEROctetString(org.bouncycastle.asn1.ASN1OctetString octetString) {
        this.octetString = octetString;
    }

    public byte[] getOctets() {
        return octetString.getOctets();
    }

    public ASN1Encodable toASN1Primitive() {
        return this;
    }
}
