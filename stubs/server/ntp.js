// Stand-in for a network time server (SNTP, RFC 4330), started beside the server stand-in by
// start.sh: answers each client's request on udp://127.0.0.1:NTP_PORT (1123 unless set) with the
// time of this machine's clock. The device stand-in points the app's ntp_host setting at it.
const dgram = require('dgram');

const PORT = Number(process.env.NTP_PORT || 1123);
const SECONDS_1900_TO_1970 = 2208988800;
const socket = dgram.createSocket('udp4');

function writeTimestamp(packet, at, millis) {
  packet.writeUInt32BE(Math.floor(millis / 1000) + SECONDS_1900_TO_1970, at);
  packet.writeUInt32BE(Math.floor(((millis % 1000) / 1000) * 0x100000000), at + 4);
}

socket.on('message', (request, client) => {
  const received = Date.now();
  if (request.length < 48 || (request[0] & 7) !== 3) return; // not a client's request
  const answer = Buffer.alloc(48);
  answer[0] = (request[0] & 0x38) | 4; // no leap second warning, the client's version, mode 4 (server)
  answer[1] = 1; // stratum 1: a reference clock (this machine's)
  answer[2] = request[2];
  answer.write('LOCL', 12, 'ascii');
  writeTimestamp(answer, 16, received); // reference time
  request.copy(answer, 24, 40, 48); // originate time: the client's transmit time
  writeTimestamp(answer, 32, received);
  writeTimestamp(answer, 40, Date.now());
  socket.send(answer, client.port, client.address);
});
socket.bind(PORT, '127.0.0.1', () => console.log(`time server (SNTP) on udp://127.0.0.1:${PORT}`));
