// Stand-in for CFCA SADK's repackaged BouncyCastle (cfca.sadk.org.bouncycastle.asn1.ASN1StreamParser); hands on to org.bouncycastle.
package cfca.sadk.org.bouncycastle.asn1;

import java.io.IOException;
import java.io.InputStream;

public class ASN1StreamParser {

    private final org.bouncycastle.asn1.ASN1StreamParser parser;

    public ASN1StreamParser(InputStream in) {
        this.parser = new org.bouncycastle.asn1.ASN1StreamParser(in);
    }

    /** The next object of the stream, or null at its end. */
    public ASN1Encodable readObject() throws IOException {
        org.bouncycastle.asn1.ASN1Encodable object = parser.readObject();
        // Gives whole objects; BouncyCastle gives parsers.
        return object == null ? null : ASN1Sequence.wrap(object.toASN1Primitive());
    }
}
