"""Stand-in for the platform's open API: checks signatures, keeps data in memory.
Usage: python3 stubs/dada_server.py [port: 0 picks one and prints it] [app_key] [app_secret]"""
import hashlib, itertools, json, math, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

args = sys.argv + ['0', 'test-key', 'test-secret'][len(sys.argv) - 1:]
PORT, KEY, SECRET = int(args[1]), args[2], args[3]
STEPS = {'/api/order/accept': 1, '/api/order/fetch': 2, '/api/order/finish': 3}
ids = itertools.count(1)
shops, orders = {}, {}


def need(ok, msg):
    if not ok:
        raise ValueError(msg)


def sign(p):
    text = ''.join(k + str(p[k]) for k in sorted(p) if k != 'signature')
    return hashlib.md5((SECRET + text + SECRET).encode()).hexdigest().upper()


def quote(b):
    s = shops[b['shop_no']]
    c = math.cos(math.radians(s['lat']))
    distance = round(111195 * math.dist((s['lat'], s['lng'] * c), (b['receiver_lat'], b['receiver_lng'] * c)))
    return {'distance': distance, 'fee': round(5 + distance / 1000, 2), 'deliveryNo': 'D%d' % next(ids)}


def handle(path, b):
    if path == '/merchantApi/merchant/add':
        return 70000 + next(ids)
    if path == '/api/cityCode/list':
        return [{'cityName': n, 'cityCode': c} for n, c in (('上海', '021'), ('北京', '010'))]
    if path == '/api/shop/add':
        return shops.update((s['origin_shop_id'], s) for s in b)
    if path == '/api/shop/update':
        return shops[b['origin_shop_id']].update(b)
    if path == '/api/shop/detail':
        return shops[b['origin_shop_id']]
    if path == '/api/order/queryDeliverFee':
        return quote(b)
    if path == '/api/order/addOrder':
        need(b['origin_id'] not in orders, 'order exists')
        result = quote(b)
        orders[b['origin_id']] = dict(b, status=1)
        return result
    o = orders[b.get('order_id', b.get('origin_id'))]
    if path == '/api/order/reAddOrder':
        return o.update(b, status=1)
    if path == '/api/order/status/query':
        return {'orderId': o['origin_id'], 'statusCode': o['status']}
    need(o['status'] == STEPS[path], 'wrong status')
    o['status'] += 1


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        p = json.loads(self.rfile.read(int(self.headers['Content-Length'])))
        try:
            need(p.get('app_key') == KEY and p.get('signature') == sign(p), 'signature error')
            result = handle(self.path, json.loads(p['body'] or 'null'))
            reply = {'status': 'success', 'code': 0, 'msg': '成功', 'result': result}
        except (ValueError, KeyError) as e:
            reply = {'status': 'fail', 'code': 2005, 'msg': repr(e), 'result': None}
        self.send_response(200)
        self.end_headers()
        self.wfile.write(json.dumps(reply, ensure_ascii=False).encode())


server = ThreadingHTTPServer(('127.0.0.1', PORT), Handler)
print(server.server_port, flush=True)
server.serve_forever()
