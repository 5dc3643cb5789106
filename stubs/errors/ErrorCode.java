// Stand-in for gRPC-OkHttp's HTTP/2 ErrorCode.
package errors;

public class ErrorCode {
}
