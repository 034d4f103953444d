// Stand-in for the SL library (the maker's library), written from its callers in SLM: Codex.
package lannerix.sl.library.exceptions;

public class OutrangePacketException extends RuntimeException {
    public OutrangePacketException(String message) {
        super(message);
    }
}
