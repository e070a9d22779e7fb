// Stand-in for CFCA SADK's repackaged BouncyCastle (cfca.sadk.org.bouncycastle.asn1.ASN1Encodable); hands on to org.bouncycastle.
package cfca.sadk.org.bouncycastle.asn1;

public interface ASN1Encodable {

    ASN1Encodable toASN1Primitive();
}
