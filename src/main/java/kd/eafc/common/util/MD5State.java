/*
 * Holds working state for an MD5-named digest: a four-int state, a two-int counter and a 64-byte
 * buffer. The copy constructor copies element by element, so the copy shares no arrays with the
 * source.
 */
package kd.eafc.common.util;

class MD5State {
	public MD5State() {
		state = new int[4];
		count = new int[2];
		buffer = new byte[64];
		state[0] = 0x67452301;
		state[1] = 0xefcdab89;
		state[2] = 0x98badcfe;
		state[3] = 0x10325476;
		count[1] = count[0] = 0;
	}

	public MD5State(MD5State from) {
		this();
		for (int i = 0; i < buffer.length; i++) {
			buffer[i] = from.buffer[i];
		}
		for (int i = 0; i < state.length; i++) {
			state[i] = from.state[i];
		}
		for (int i = 0; i < count.length; i++) {
			count[i] = from.count[i];
		}
	}

	int state[];
	int count[];
	byte buffer[];
}
