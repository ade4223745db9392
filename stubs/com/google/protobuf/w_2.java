package com.google.protobuf;

/** Stands in for a protobuf message class under its R8 name (the Firestore request a gRPC call sends; not served); only passed along. */
public class w_2 {
}
