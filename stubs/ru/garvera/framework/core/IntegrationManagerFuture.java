/*
 * Stand-in for the smart-terminal API ru.garvera.framework.core.IntegrationManagerFuture (not served by any registry):
 * a plain stand-in of the calls the app makes.
 */
package ru.garvera.framework.core;

public interface IntegrationManagerFuture {
    Result getResult();

    class Result {
        public enum Type { OK, ERROR }

        public static class Error {
            private final String message;
            private final int code;

            public Error(String message, int code) {
                this.message = message;
                this.code = code;
            }

            public String getMessage() { return message; }
            public int getCode() { return code; }
        }

        private final Type type;
        private final Error error;

        public Result(Type type, Error error) {
            this.type = type;
            this.error = error;
        }

        public Type getType() { return type; }
        public Error getError() { return error; }
    }
}
