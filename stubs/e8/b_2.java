package e8;

/** Stands in for OkHttp's HTTP/2 ErrorCode under its R8 name (OkHttp is not on the class path); only the called code. */
public enum b_2 {
    PROTOCOL_ERROR
}
